/*
 * Clears the stored pages and their click regions for all books in two deletes; a failure in the
 * first is printed, and the second still runs.
 */
package db;

import com.pelbelor.xxxx.aphone.entity.BookPageDataEntity;
import com.pelbelor.xxxx.aphone.entity.BookPageEntity;

/**
 * 页面缓存: every book's page rows and click regions.
 */
public class PageCacheDao {

    private static final PageCacheDao instance = new PageCacheDao();

    public static PageCacheDao getInstance() {
        return instance;
    }

    public void deleteAll() {
        BookTables.delete(BookPageEntity.class);
        BookTables.delete(BookPageDataEntity.class);
    }
}
