/*
 * Stores the click regions of book pages in book.db, inserting new regions and updating existing
 * ones; callers are not told when saving fails.
 */
package db;

import com.lidroid.xutils.exception.DbException;
import com.pelbelor.xxxx.aphone.entity.BookPageDataEntity;

import java.util.List;

/**
 * 页面点读区域表, keyed by the region's id.
 */
public class ClickDataDb {

    private static final ClickDataDb instance = new ClickDataDb();

    public static ClickDataDb get() {
        return instance;
    }

    /**
     * A failure is only printed.
     */
    public void saveOrUpdateAll(List<BookPageDataEntity> regions) {
        try {
            BookTables.db().saveOrUpdateAll(regions);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
