/*
 * Clears cached page images by deleting the resource file rows whose type column is 1, through one
 * shared instance.
 */
package db;

import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;

/**
 * 图片缓存: the page image rows (type 1) of the resource file table.
 */
public class ImageCacheDao {

    private static final ImageCacheDao instance = new ImageCacheDao();

    public static ImageCacheDao getInstance() {
        return instance;
    }

    public void deleteAll() {
        BookTables.delete(ResourceFileEn.class, "type", 1);
    }
}
