// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity (v2/v3 are served by no registry
// the build uses): an item that tells a multi-type list adapter its view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
