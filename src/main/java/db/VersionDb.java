/*
 * Keeps the version of each book's stored data in book.db under the six-column key. find answers
 * null both for a book with no version and for a read failure; clear prints its failures, while
 * save throws them.
 */
package db;

import com.lidroid.xutils.exception.DbException;
import com.pelbelor.xxxx.aphone.entity.BookVersionEntity;

/**
 * 课本版本表: the version of each book's stored data.
 */
public class VersionDb {

    private static final VersionDb instance = new VersionDb();

    public static VersionDb get() {
        return instance;
    }

    public void clear(int gradeId, int volume, int bookType, int exerciseType, int businessId, int bookId) {
        BookTables.delete(BookVersionEntity.class, BookTables.bookKey(gradeId, volume, bookType, exerciseType, businessId, bookId));
    }

    /**
     * null when the book has no stored version or the table cannot be read.
     */
    public BookVersionEntity find(int gradeId, int volume, int bookType, int exerciseType, int businessId, int bookId) {
        try {
            return BookTables.db().findFirst(BookVersionEntity.class, BookTables.bookKey(gradeId, volume, bookType, exerciseType, businessId, bookId));
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void save(BookVersionEntity version) throws DbException {
        // save adds a row instead of updating one, so clearing the book's key first leaves find a
        // single row to match.
        BookTables.db().save(version);
    }
}
