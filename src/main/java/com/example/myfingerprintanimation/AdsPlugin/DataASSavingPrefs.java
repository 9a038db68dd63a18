/*
 * Reads and writes typed values in the SharedPreferences file "autoClickerAS", with a Context
 * passed into every call. Each method reopens the file and overwrites the pref, editor and
 * _context fields, so no method relies on state left by an earlier call. Setters use commit, which
 * writes synchronously and returns whether the write succeeded. Getters without a default argument
 * choose a default from the key.
 */
package com.example.myfingerprintanimation.AdsPlugin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class DataASSavingPrefs {
    private String PREF_NAME = "autoClickerAS";
    SharedPreferences pref;
    Context _context;
    SharedPreferences.Editor editor;

    @SuppressLint("CommitPrefEdits")
    public boolean setStringPrefValueAS(Context context, String key, String Value) {
        _context = context;
        // The string setter and the two-argument string getter open the file with
        // MODE_MULTI_PROCESS; every other method opens the same file name with MODE_PRIVATE.
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_MULTI_PROCESS);
        editor = pref.edit();
        editor.putString(key, Value);
        return editor.commit();
    }

    public String getStringPrefValueAS(Context context, String key) {
        _context = context;
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_MULTI_PROCESS);
        // A missing key yields an empty string.
        return pref.getString(key, "");

    }

    public String getStringPrefValueAS(Context context, String key, String phrase) {
        _context = context;
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return pref.getString(key, phrase);
    }

    public int getIntPrefValueAS(Context context, String key, int value) {
        _context = context;
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return pref.getInt(key, value);
    }

    public int getIntPrefValueAS(Context context, String key) {
        int number = 0;
        _context = context;
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // When the key is absent the default is 1 for "autoHistoryInterval", -1 for
        // "interAdForSettingsCounter" and 0 for any other key. A stored value always takes
        // precedence over these defaults.
        switch (key) {
            case "autoHistoryInterval":
                number = 1;
                break;
            case "interAdForSettingsCounter":
                number = -1;
                break;
        }
        return pref.getInt(key, number);
    }

    public boolean setIntPrefValueAS(Context context, String key, int Value) {
        _context = context;
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
        editor.putInt(key, Value);
        return editor.commit();
    }

    public boolean setFloatPrefValueAS(Context context, String key, float Value) {
        _context = context;
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
        editor.putFloat(key, Value);
        return editor.commit();
    }

    public float getFloatPrefValueAS(Context context, String key, float phrase) {
        _context = context;
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return pref.getFloat(key, phrase);
    }

    public long getLongPrefValueAS(Context context, String key) {
        long delay = 0;
        _context = context;
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Only "historyDetailLatLngInterval" has a non-zero default, 5000; any other missing key
        // reads as 0.
        switch (key) {
            case "historyDetailLatLngInterval":
                delay = 5000;
                break;

        }
        return pref.getLong(key, delay);

    }

    public boolean setLongPrefValueAS(Context context, String key, long Value) {
        _context = context;
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
        editor.putLong(key, Value);
        return editor.commit();
    }

    public boolean setBooleanPrefValueAS(Context context, String key, boolean Value) {
        _context = context;
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
        editor.putBoolean(key, Value);
        return editor.commit();
    }

    public boolean getBooleanPrefValueAS(Context context, String key) {
        boolean defaultValue = false;
        // The three case labels share one assignment. Each of these keys defaults to true when
        // absent, and every other key defaults to false.
        switch (key) {
            case "prefIsFirstRun":
            case "isFBNotificationsEnabled":
            case "shouldShowPurchaseDialog":
                defaultValue = true;
        }
        _context = context;
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return pref.getBoolean(key, defaultValue);
    }

    /**
     * The caller supplies the default, which bypasses the per-key table above.
     */
    public boolean getBooleanPrefValueAS(Context context, String key, boolean Value) {
        _context = context;
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return pref.getBoolean(key, Value);
    }

}
