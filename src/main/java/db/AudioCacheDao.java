/*
 * Clears cached audio by deleting the resource file rows whose type column is 2, through one
 * shared instance.
 */
package db;

import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;

/**
 * 音频缓存: the audio rows (type 2) of the resource file table.
 */
public class AudioCacheDao {

    private static final AudioCacheDao instance = new AudioCacheDao();

    public static AudioCacheDao getInstance() {
        return instance;
    }

    public void deleteAll() {
        BookTables.delete(ResourceFileEn.class, "type", 2);
    }
}
