/*
 * Manages the resource file rows in book.db, where one book's files share a group name instead of
 * the six-column key.
 */
package db;

import com.lidroid.xutils.exception.DbException;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;

import java.util.List;

/**
 * 课本资源文件表. A book's files are the rows with its group_name.
 */
public class ResourceFileDb {

    private static final ResourceFileDb instance = new ResourceFileDb();

    public static ResourceFileDb get() {
        return instance;
    }

    public void clear(int gradeId, int volume, int bookType, int exerciseType, int businessId, int bookId) {
        // The group name BookDataLoader gives the book's files.
        String group = OwnApplicationLike.isHYW()
                ? "book_" + gradeId + "_" + volume + "_" + bookType + "_" + exerciseType + "_" + businessId + "_" + OwnApplicationLike.getEditionId()
                : "book_" + bookId;
        BookTables.delete(ResourceFileEn.class, "group_name", group);
    }

    public void saveOrUpdateAll(List<ResourceFileEn> files) throws DbException {
        BookTables.db().saveOrUpdateAll(files);
    }
}
