/*
 * Keeps a book's page rows in book.db. clear deletes the rows under its six-column key and prints
 * any failure, while saveOrUpdateAll inserts or updates pages and throws failures to the caller.
 */
package db;

import com.lidroid.xutils.exception.DbException;
import com.pelbelor.xxxx.aphone.entity.BookPageEntity;

import java.util.List;

/**
 * 课本页面表
 */
public class PageDataDb {

    private static final PageDataDb instance = new PageDataDb();

    public static PageDataDb get() {
        return instance;
    }

    public void clear(int gradeId, int volume, int bookType, int exerciseType, int businessId, int bookId) {
        BookTables.delete(BookPageEntity.class, BookTables.bookKey(gradeId, volume, bookType, exerciseType, businessId, bookId));
    }

    public void saveOrUpdateAll(List<BookPageEntity> pages) throws DbException {
        BookTables.db().saveOrUpdateAll(pages);
    }
}
