/*
 * Builds the app's storage paths from DisplayUtils.getStorageRoot() and the jjlx folder, and
 * creates its subfolders.
 */
package com.pelbelor.xxxx.aphone.data;

import java.io.File;

import zhl.common.utils.DisplayUtils;

/**
 * The app's folders under the storage root.
 */
public class AppPaths {

    /**
     * 会员中心页面
     */
    public static final String MEMBER_URL = "https://app.example/app/views/member/member-center.html";

    /**
     * These are the folders createDirectories makes. mkdirs also creates jjlx when it is missing
     * and leaves an existing folder as it is.
     */
    private static final String[] DIRECTORIES = {"image", "audio", "file", "apk"};

    /**
     * 创建手机中的应用文件夹: {@code <storage>/jjlx/image, audio, file, apk}.
     */
    public static void createDirectories() {
        for (String name : DIRECTORIES) {
            new File(DisplayUtils.getStorageRoot() + "/jjlx/" + name).mkdirs();
        }
    }

    /**
     * Prefix of the current user's edited images under {@code <storage>/jjlx/image}.
     */
    public static String getImagePath(long userId) {
        // The result has no trailing slash: user 42 gives <storage>/jjlx/image/42.
        return DisplayUtils.getStorageRoot() + "/jjlx/image/" + userId;
    }

    /**
     * 本地头像文件
     */
    public static String getAvatarPath(long imageId) {
        // For example, imageId 7 gives <storage>/jjlx/image/avatar_7.jpg.
        return DisplayUtils.getStorageRoot() + "/jjlx/image/avatar_" + imageId + ".jpg";
    }
}
