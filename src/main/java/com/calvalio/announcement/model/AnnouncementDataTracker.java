/*
 * Sends one announcement click event through TrackDataApi with the value, the message, the model's
 * request id and all its notice ids joined by commas.
 */
package com.calvalio.announcement.model;

import android.text.TextUtils;

import com.gs.android.base.trackdata.TrackDataApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AnnouncementDataTracker {
    /**
     * Tracks an announcement event with the model's request id and notice ids.
     */
    public static void trackData(String eventId, String value, AnnouncementResModel model, String message) {
        List<String> noticeIds = new ArrayList<>();
        // model.data and its notices list must be non-null; notices "11" and "12" give notice_ids
        // "11,12".
        for (AnnouncementResModel.AnnouncementDetailData notice : model.data.notices) {
            noticeIds.add(notice.notice_id);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("value", value);
        params.put("message", message);
        params.put("request_id", model.request_id);
        params.put("notice_ids", TextUtils.join(",", noticeIds));
        TrackDataApi.clickEvent("notice", eventId, params);
    }
}
