/*
 * Returns the default SharedPreferences for App.getContext(), so callers need no Context of their
 * own.
 */
package com.ralvefen.spring.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ralvefen.spring.base.App;

/**
 * The app's default SharedPreferences (token, language).
 */
public class PrefUtil {

    public static SharedPreferences getDefault() {
        return PreferenceManager.getDefaultSharedPreferences(App.getContext());
    }
}
