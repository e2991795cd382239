/*
 * Clears the stored versions and download records of all books at once, so every book's data
 * counts as absent afterwards.
 */
package db;

import com.pelbelor.xxxx.aphone.entity.BookDownloadInfoEntity;
import com.pelbelor.xxxx.aphone.entity.BookVersionEntity;

/**
 * 书本缓存: every book's stored version and download record; without them a book loads anew.
 */
public class BookCacheDao {

    private static final BookCacheDao instance = new BookCacheDao();

    public static BookCacheDao getInstance() {
        return instance;
    }

    public void deleteAll() {
        // A failure in this delete is only printed, so the second delete still runs.
        BookTables.delete(BookVersionEntity.class);
        BookTables.delete(BookDownloadInfoEntity.class);
    }
}
