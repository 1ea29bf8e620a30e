/*
 * Static store of the game's context, app id and platform, read across the SDK; every getter
 * returns null until init runs.
 */
package com.gs.android.base.config;

import android.content.Context;

/**
 * What the game hands the SDK at initialisation.
 */
public class GameModel {
    private static Context applicationContext;
    private static String appId;
    private static Platform currentPlatform;

    public static void init(Context context, String id, Platform platform) {
        // Keeps the application context rather than the one passed in, so a passed Activity is not
        // held.
        applicationContext = context.getApplicationContext();
        appId = id;
        currentPlatform = platform;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static String getAppId() {
        return appId;
    }

    public static Platform getCurrentPlatform() {
        return currentPlatform;
    }
}
