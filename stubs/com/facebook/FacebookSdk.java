package com.facebook;

import android.content.Context;

/** Stand-in for Facebook's sign-in and share SDK, which is not rebuilt here: keeps the app id. */
public class FacebookSdk {
    private static String applicationId;

    public static void setApplicationId(String id) {
        applicationId = id;
    }

    /**
     * Does nothing here, whereas Facebook's version initialises the SDK.
     */
    public static void sdkInitialize(Context context) {
    }
}
