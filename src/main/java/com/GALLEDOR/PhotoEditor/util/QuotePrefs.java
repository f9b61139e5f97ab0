/*
 * Keeps one quote string in the app's default SharedPreferences under a single key, so each save
 * replaces the previous one. init must run before saveQuote or loadQuote, or prefs is still null;
 * loadQuote returns an empty string when nothing was saved. apply commits to memory at once and
 * writes to disk in the background.
 */
package com.GALLEDOR.PhotoEditor.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.GALLEDOR.PhotoEditor.TextphotoAppication;

public final class QuotePrefs {

    private static SharedPreferences prefs;

    public static synchronized void init() {
        prefs = PreferenceManager.getDefaultSharedPreferences(TextphotoAppication.getAppContext());
    }

    public static void saveQuote(String quote) {
        prefs.edit().putString("list my quote", quote).apply();
    }

    public static String loadQuote() {
        return prefs.getString("list my quote", "");
    }
}
