/*
 * Keeps each book's catalog in book.db. clear removes the rows under the book's six-column key and
 * saveAll inserts a list; clear only prints its failures, while saveAll throws them.
 */
package db;

import com.lidroid.xutils.exception.DbException;
import com.pelbelor.xxxx.aphone.entity.ContentEntity;

import java.util.List;

/**
 * 课本目录表
 */
public class ContentDb {

    private static final ContentDb instance = new ContentDb();

    public static ContentDb get() {
        return instance;
    }

    public void clear(int gradeId, int volume, int bookType, int exerciseType, int businessId, int bookId) {
        BookTables.delete(ContentEntity.class, BookTables.bookKey(gradeId, volume, bookType, exerciseType, businessId, bookId));
    }

    public void saveAll(List<ContentEntity> contents) throws DbException {
        BookTables.db().saveAll(contents);
    }
}
