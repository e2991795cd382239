package com.pelbelor.xxxx.aphone.data;

import java.io.File;

import zhl.common.utils.DisplayUtils;

/**
 * The app's folders under the storage root.
 */
public class AppPaths {

    private static final String[] DIRECTORIES = {"image", "audio", "file", "apk"};

    /**
     * 创建手机中的应用文件夹: {@code <storage>/jjlx/image, audio, file, apk}.
     */
    public static void createDirectories() {
        for (String name : DIRECTORIES) {
            new File(DisplayUtils.getStorageRoot() + "/jjlx/" + name).mkdirs();
        }
    }
}
