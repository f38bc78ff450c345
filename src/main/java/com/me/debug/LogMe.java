package com.me.debug;

import android.util.Log;

/**
 * Debug logging, written only in debug builds.
 */
public class LogMe {

    public static void d(String tag, String msg) {
        // BuildConfig.DEBUG is false in release builds, so nothing is logged there. The caller
        // still builds the message string.
        if (coloring.turtle.ninja.BuildConfig.DEBUG) Log.d(tag, msg);
    }
}
