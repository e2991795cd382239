/*
 * Clears the whole resource file table, which includes the image rows (type 1) and audio rows
 * (type 2) that other classes delete separately.
 */
package store;

import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;

import db.BookTables;

/**
 * 资源缓存: every row of the resource file table.
 */
public class ResourceCacheDao {

    private static final ResourceCacheDao instance = new ResourceCacheDao();

    public static ResourceCacheDao getInstance() {
        return instance;
    }

    public void deleteAll() {
        BookTables.delete(ResourceFileEn.class);
    }
}
