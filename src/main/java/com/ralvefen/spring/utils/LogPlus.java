package com.ralvefen.spring.utils;

import android.util.Log;

/**
 * Log with a default tag. A null message is logged as "null" instead of failing.
 */
public class LogPlus {

    private static final String TAG = "spring";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
