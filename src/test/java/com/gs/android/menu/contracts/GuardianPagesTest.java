/*
 * Checks two guardian-certification outcome screens. The email-verify failure page shows the
 * remaining days from its intent extra and ignores back. On next step it finishes itself and other
 * open guardian pages, reports exit to the game and tracks a finish event. The refuse page does
 * the same with a different result code.
 */
package com.gs.android.menu.contracts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.gs.android.base.SdkTestBase;
import com.gs.android.base.utils.ResourceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

public class GuardianPagesTest extends SdkTestBase {

    /**
     * Reads the try-again view, which is where the remaining-days figure appears.
     */
    private static String tryAgainText(Activity activity) {
        return ((TextView) activity.findViewById(ResourceUtil.getId(activity, "gs_id_tv_try_again"))).getText().toString();
    }

    @Test
    public void emailVerifyFailShowsRemainingDaysAndExits() throws Exception {
        Intent intent = new Intent().putExtra(GuardianCertificationEmailVerifyFailActivity.REMAIN_DAYS, 3L);
        Activity page = Robolectric.buildActivity(GuardianCertificationEmailVerifyFailActivity.class, intent).setup().get();
        // This page is opened only to show that next step on the failure page also finishes other
        // guardian pages.
        Activity other = Robolectric.buildActivity(GuardianCertificationRefuseActivity.class).setup().get();
        // REMAIN_DAYS is put as the long 3, and the text shows it as " 3 days".
        assertTrue(tryAgainText(page).contains(" 3 days"));

        // Back is swallowed, so the page stays open.
        page.onBackPressed();
        assertTrue(!page.isFinishing());

        page.findViewById(ResourceUtil.getId(page, "gs_id_btn_next_step")).performClick();
        assertTrue(page.isFinishing() && other.isFinishing());
        assertEquals("[callback_exit]", gameCallbacks.toString());
        Map<String, String> event = server.await("/track", "event_id", "finish");
        // The failure page tracks result 6 under module agreement; the refuse page tracks 5.
        assertEquals("{\"result\":\"6\"}", event.get("params"));
        assertEquals("agreement", event.get("module"));
    }

    @Test
    public void emailVerifyFailShowsSixDaysWithoutExtra() {
        Activity page = Robolectric.buildActivity(GuardianCertificationEmailVerifyFailActivity.class).setup().get();
        // Without the extra, the page falls back to 6 days.
        assertTrue(tryAgainText(page).contains(" 6 days"));
    }

    @Test
    public void refuseTracksResultFiveAndExits() throws Exception {
        Activity page = Robolectric.buildActivity(GuardianCertificationRefuseActivity.class).setup().get();
        page.findViewById(ResourceUtil.getId(page, "gs_id_btn_next_step")).performClick();
        assertTrue(page.isFinishing());
        assertEquals("[callback_exit]", gameCallbacks.toString());
        assertEquals("{\"result\":\"5\"}", server.await("/track", "event_id", "finish").get("params"));
    }
}
