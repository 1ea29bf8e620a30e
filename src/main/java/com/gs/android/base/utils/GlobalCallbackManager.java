/*
 * Single shared slot for the game's GlobalCallback; the SDK sends action names and Bundles through
 * it.
 */
package com.gs.android.base.utils;

import android.os.Bundle;

/**
 * Holds the game's callback, through which the SDK tells the game what happened.
 */
public class GlobalCallbackManager {
    private static final GlobalCallbackManager INSTANCE = new GlobalCallbackManager();
    private GlobalCallback callback;

    public interface GlobalCallback {
        void callback(String action, Bundle data);
    }

    public static GlobalCallbackManager getInstance() {
        return INSTANCE;
    }

    public GlobalCallback getCallback() {
        // Null until setCallback runs; GSCallbackHelper and AnnouncementService call it without a
        // check.
        return callback;
    }

    public void setCallback(GlobalCallback callback) {
        this.callback = callback;
    }
}
