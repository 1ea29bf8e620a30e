/*
 * Passes push-module info messages to Android's Log.i unchanged.
 */
package com.gs.android.pushlib;

import android.util.Log;

public class GSPushLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
