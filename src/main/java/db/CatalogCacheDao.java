/*
 * Clears the catalog table by deleting every ContentEntity row, whatever book it belongs to,
 * through one shared instance.
 */
package db;

import com.pelbelor.xxxx.aphone.entity.ContentEntity;

/**
 * 目录缓存: every book's catalog rows.
 */
public class CatalogCacheDao {

    private static final CatalogCacheDao instance = new CatalogCacheDao();

    public static CatalogCacheDao getInstance() {
        return instance;
    }

    public void deleteAll() {
        BookTables.delete(ContentEntity.class);
    }
}
