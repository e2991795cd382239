/*
 * Gives the textbook data classes the book.db database, the six-column key that selects one book's
 * rows, and a delete that prints failures instead of throwing them.
 */
package db;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import zhl.common.oauth.OauthApplicationLike;

/**
 * The database of the textbook tables, and the six columns that key a book's rows.
 */
public class BookTables {

    public static DbUtils db() {
        return DbUtils.create(OauthApplicationLike.getOauthApplicationContext(), "book.db");
    }

    /**
     * Returns column names and values in turn, for example grade_id, 3, volume, 1 and so on, as
     * the where pairs that delete and findFirst take.
     */
    static Object[] bookKey(int gradeId, int volume, int bookType, int exerciseType, int businessId, int bookId) {
        return new Object[]{"grade_id", gradeId, "volume", volume, "book_type", bookType,
                "exercise_type", exerciseType, "business_id", businessId, "book_id", bookId};
    }

    /**
     * Deletes the matching rows (all rows without pairs); a failure is only printed.
     */
    public static void delete(Class<?> type, Object... where) {
        try {
            db().delete(type, where);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
