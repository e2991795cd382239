/*
 * Plain nested data for a jump. PathInfo and ChildCatalog wrap a path's name and id, so
 * path_info.child_catalog can carry a path id alongside the top-level path_id.
 */
package com.pelbelor.xxxx.aphone.entity;

/**
 * 跳转参数: the module, path and book a jump refers to.
 */
public class TempParaEntity {
    public int model_id;
    public int path_id;
    public int book_id;
    public int course_id;
    public int grade_id;
    public int volume;
    public int book_type;
    public int edition_id;
    public String title;
    public String guid;
    public PathInfo path_info;

    public static class PathInfo {
        public ChildCatalog child_catalog;
    }

    public static class ChildCatalog {
        public String path_name;
        public int path_id;
    }
}
