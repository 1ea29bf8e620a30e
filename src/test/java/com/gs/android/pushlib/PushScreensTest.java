/*
 * Exercises the push screens: PushAuthActivity's close and submit buttons,
 * PushPermissionActivity's notification-permission request, and GSPushActivity's handling of a
 * notification click. Each test checks that the screen finishes and that the server records the
 * expected event or report. For the auth dialog, it also checks the game callback, which comes
 * only when the activity is destroyed.
 */
package com.gs.android.pushlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;

import com.gs.android.base.SdkTestBase;
import com.gs.android.base.utils.ResourceUtil;
import com.gs.android.pushauthlib.PushAuthActivity;
import com.gs.android.pushauthlib.PushPermissionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

public class PushScreensTest extends SdkTestBase {

    @Test
    public void pushAuthCloseTracksResultZeroAndTellsTheGame() throws Exception {
        ActivityController<PushAuthActivity> controller = Robolectric.buildActivity(PushAuthActivity.class).setup();
        Activity page = controller.get();
        page.findViewById(ResourceUtil.getId(page, "img_close")).performClick();
        assertTrue(page.isFinishing());
        // Closing tracks setting_alert_result with result 0; submitting and returning tracks
        // result 1.
        assertEquals("{\"result\":\"0\"}", server.await("/track", "event_id", "setting_alert_result").get("params"));
        // The click itself does not tell the game. The callback arrives only once the controller
        // destroys the activity.
        assertTrue(gameCallbacks.isEmpty());
        controller.destroy();
        assertEquals("[callback_push_authdialog]", gameCallbacks.toString());
    }

    @Test
    public void pushAuthSubmitOpensSettingsAndClosesOnReturn() throws Exception {
        ActivityController<PushAuthActivity> controller = Robolectric.buildActivity(PushAuthActivity.class).setup();
        Activity page = controller.get();
        page.findViewById(ResourceUtil.getId(page, "tv_submit")).performClick();
        // Submit opens the notification settings page for this app's package and leaves the dialog
        // open.
        Intent settings = shadowOf(page).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(page.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        assertFalse(page.isFinishing());
        // Pausing and resuming stands in for coming back from Settings. The resume closes the page
        // and tracks result 1.
        controller.pause().resume();
        assertTrue(page.isFinishing());
        assertEquals("{\"result\":\"1\"}", server.await("/track", "event_id", "setting_alert_result").get("params"));
    }

    @Test
    public void pushPermissionAsksAndCloses() throws Exception {
        Activity page = Robolectric.buildActivity(PushPermissionActivity.class).setup().get();
        // The permission is asked for as soon as the page is set up. The page finishes at once,
        // without waiting for an answer.
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(page.isFinishing());
        assertEquals("gso_push", server.await("/track", "event_id", "sys_alert").get("module"));
    }

    @Test
    public void pushClickOpensTheGameAndReportsEveryExtra() throws Exception {
        ComponentName game = registerGameLauncher();
        // Every extra is passed on to /push/report, and the int extra count 2 arrives there as the
        // text "2".
        Intent click = new Intent().putExtra("push_id", "p-7").putExtra("count", 2);
        Activity page = Robolectric.buildActivity(GSPushActivity.class, click).setup().get();
        assertEquals(game, shadowOf(page).getNextStartedActivity().getComponent());
        assertTrue(page.isFinishing());
        Map<String, String> report = server.await("/push/report", "type", "push_click");
        assertEquals("p-7", report.get("push_id"));
        assertEquals("2", report.get("count"));
    }
}
