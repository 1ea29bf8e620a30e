/*
 * Drives AnnouncementActivity with two notices. It checks what the screen shows, the flags it
 * stores per notice in SharedPreferences, the tracking requests it posts to the server and the
 * callback the game hears on close. The "no more show" text toggles a flag for every notice and
 * swaps its left icon, and closing reports that state.
 */
package com.calvalio.announcement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvalio.announcement.model.AnnouncementResModel;
import com.calvalio.announcement.model.AnnouncementShowRecord;
import com.gs.android.base.SdkTestBase;
import com.gs.android.base.utils.ResourceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

public class AnnouncementActivityTest extends SdkTestBase {

    /**
     * Public and static so other code can open the screen with the same data. The model goes into
     * a Bundle under announcementBundle, and that Bundle goes under the announcementData extra.
     */
    public static Intent announcementIntent() {
        AnnouncementResModel model = new AnnouncementResModel();
        model.request_id = "req-1";
        model.data = new AnnouncementResModel.AnnouncementData();
        model.data.notices = new ArrayList<>();
        for (String id : new String[]{"n1", "n2"}) {
            AnnouncementResModel.AnnouncementDetailData notice = new AnnouncementResModel.AnnouncementDetailData();
            notice.notice_id = id;
            notice.content = "<p>Notice " + id + "</p>";
            model.data.notices.add(notice);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("announcementBundle", model);
        return new Intent().putExtra("announcementData", bundle);
    }

    private AnnouncementActivity activity;

    private View view(String id) {
        return activity.findViewById(ResourceUtil.getId(activity, id));
    }

    private int leftIcon() {
        // Index 0 of getCompoundDrawables is the left drawable; the shadow reports the resource id
        // it was loaded from.
        return shadowOf(((TextView) view("tv_gs_announcement_no_more_show")).getCompoundDrawables()[0]).getCreatedFromResId();
    }

    @Test
    public void showsOnePageAndDotPerNoticeAndClosesWithTheCheckBoxState() throws Exception {
        activity = Robolectric.buildActivity(AnnouncementActivity.class, announcementIntent()).setup().get();
        // One page and one indicator dot per notice, so two of each.
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) view("vp_gs_announcement")).getAdapter().getCount());
        assertEquals(2, ((ViewGroup) view("indicator_gs_view")).getChildCount());
        assertEquals("notice", server.await("/track", "kind", "op_page_view").get("module"));

        view("tv_gs_announcement_no_more_show").performClick();
        view("iv_gs_announcement_close").performClick();
        assertTrue(activity.isFinishing());
        assertEquals("[callback_announcement]", gameCallbacks.toString());
        // The tick set before closing shows up as no_longer "1".
        assertEquals("{\"no_longer\":\"1\"}", server.await("/track", "event_id", "close").get("params"));
        assertTrue(server.await("/track", "event_id", "close_click").get("params").contains("close_check_selected"));
    }

    @Test
    public void noMoreShowTogglesEveryNoticesFlagAndTheIcon() throws Exception {
        activity = Robolectric.buildActivity(AnnouncementActivity.class, announcementIntent()).setup().get();
        SharedPreferences sp = AnnouncementShowRecord.getSharedPreference(activity);
        view("tv_gs_announcement_no_more_show").performClick();
        // Flags are keyed by notice_id, so a single click sets both n1 and n2.
        assertTrue(sp.getBoolean("n1", false) && sp.getBoolean("n2", false));
        assertEquals(ResourceUtil.getDrawableId(activity, "gsc_announcement_cb_selected"), leftIcon());
        String selected = server.await("/track", "event_id", "display_click").get("params");
        // Notice ids are joined in list order with commas.
        assertTrue(selected.contains("\"notice_ids\":\"n1,n2\"") && selected.contains("\"request_id\":\"req-1\""));

        view("tv_gs_announcement_no_more_show").performClick();
        // Defaults of true prove that false was written, not merely that the keys are missing.
        assertFalse(sp.getBoolean("n1", true) || sp.getBoolean("n2", true));
        assertEquals(ResourceUtil.getDrawableId(activity, "gsc_announcement_cb_unselected"), leftIcon());
        // Scans all requests for a display_click with value 0, because matching on event_id alone
        // would also find the first click.
        assertTrue(waitFor(() -> server.received.stream().anyMatch(r -> "display_click".equals(r.get("event_id"))
                && r.get("params").contains("\"value\":\"0\""))));
    }

    @Test
    public void touchingAPageStopsPagingUntilReleased() {
        activity = Robolectric.buildActivity(AnnouncementActivity.class, announcementIntent()).setup().get();
        ViewGroup pager = (ViewGroup) view("vp_gs_announcement");
        // A down event at (10,10) on the first page stops the pager from taking touches until the
        // page receives an up event.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        pager.getChildAt(0).dispatchTouchEvent(down);
        assertFalse(pager.onTouchEvent(down));
        pager.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(pager.onTouchEvent(down));
    }

    @Test
    public void missingBundleClosesAndStillTellsTheGame() {
        // With no extras at all, the screen finishes at once and still sends
        // callback_announcement.
        activity = Robolectric.buildActivity(AnnouncementActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals("[callback_announcement]", gameCallbacks.toString());
    }
}
