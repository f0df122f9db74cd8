/*
 * Deletes everything inside the app's internal cache, external cache or files folder, recursing
 * into subfolders.
 */
package lib.data.utils;

import android.content.Context;

import java.io.File;

/**
 * 清除缓存: empties the folders and keeps the folders themselves.
 */
public class DataCleanManager {

    public static void cleanInternalCache(Context context) {
        deleteChildren(context.getCacheDir());
    }

    public static void cleanExternalCache(Context context) {
        deleteChildren(context.getExternalCacheDir());
    }

    public static void cleanFiles(Context context) {
        deleteChildren(context.getFilesDir());
    }

    private static void deleteChildren(File dir) {
        // listFiles gives null for a plain file or a missing folder, which ends the recursion.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            // The contents are emptied first, because delete fails on a folder that is not empty.
            deleteChildren(file);
            file.delete();
        }
    }
}
