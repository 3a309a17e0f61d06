/*
 * Reports and clears the app's internal and external cache directories. getTotalCacheSize walks
 * both trees recursively, adds up the file lengths and formats the total in binary units;
 * clearAllCache empties both trees but keeps the two directories themselves. A null directory,
 * such as a missing external cache, counts as zero and is skipped.
 */
package com.ralvefen.spring.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache directories (internal and, when there is one, external).
 */
public class DataCleanManager2 {

    public static String getTotalCacheSize(Context context) {
        return getFormatSize(getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir()));
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        // listFiles gives null for a plain file or an unreadable directory, so either is left
        // alone.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // A directory's children go first, because File.delete fails on a directory that
                // is not empty.
                deleteContents(file);
            }
            file.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null) {
            return 0;
        }
        File[] files = file.listFiles();
        if (files == null) {
            // A plain file passed in directly counts as its own length.
            return file.length();
        }
        long size = 0;
        for (File child : files) {
            size += child.isDirectory() ? getFolderSize(child) : child.length();
        }
        return size;
    }

    /**
     * "512B", "1.50KB", "2.25MB" or "1.00GB".
     */
    private static String getFormatSize(long size) {
        // For 1536 bytes, kb is 1.5 and the result is "1.50KB"; each step divides by 1024.
        if (size < 1024) {
            return size + "B";
        }
        double kb = size / 1024.0;
        if (kb < 1024) {
            return round(kb) + "KB";
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return round(mb) + "MB";
        }
        return round(mb / 1024) + "GB";
    }

    private static String round(double value) {
        // HALF_UP to two places, and toPlainString keeps the text free of an exponent.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
