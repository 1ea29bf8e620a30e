/*
 * Sends the user to this app's notification settings page.
 */
package com.gs.android.pushauthlib;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

public class PushAuthDialogUtils {
    /**
     * Opens the system's notification settings of this app.
     */
    public static void goToSystemSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        // The package extra selects which app's notification page opens, here the caller's own.
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        activity.startActivity(intent);
    }
}
