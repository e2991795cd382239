/*
 * Reads and writes each book's download record in book.db, found by the six-column book key. find
 * reports a failure as null, the same answer it gives for a book never downloaded, while
 * saveOrUpdate throws failures to its caller.
 */
package db;

import com.lidroid.xutils.exception.DbException;
import com.pelbelor.xxxx.aphone.entity.BookDownloadInfoEntity;

/**
 * 课本下载信息表
 */
public class DownloadDb {

    private static final DownloadDb instance = new DownloadDb();

    public static DownloadDb get() {
        return instance;
    }

    /**
     * null when the book has no record or the table cannot be read.
     */
    public BookDownloadInfoEntity find(int gradeId, int volume, int bookType, int exerciseType, int businessId, int bookId) {
        try {
            // findFirst yields one record even if several rows match the key.
            return BookTables.db().findFirst(BookDownloadInfoEntity.class, BookTables.bookKey(gradeId, volume, bookType, exerciseType, businessId, bookId));
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void saveOrUpdate(BookDownloadInfoEntity info) throws DbException {
        BookTables.db().saveOrUpdate(info);
    }
}
