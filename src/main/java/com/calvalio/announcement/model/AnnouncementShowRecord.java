/*
 * Stores per-notice boolean flags in a private preferences file keyed by notice id.
 */
package com.calvalio.announcement.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One "no more show" flag a notice id.
 */
public class AnnouncementShowRecord {
    public static SharedPreferences getSharedPreference(Context context) {
        return context.getSharedPreferences("gsc_announcement_show_record", Context.MODE_PRIVATE);
    }

    public static void setNoMoreShow(SharedPreferences sp, String noticeId, boolean noMoreShow) {
        // apply makes the new value readable at once and writes it to disk in the background.
        sp.edit().putBoolean(noticeId, noMoreShow).apply();
    }
}
