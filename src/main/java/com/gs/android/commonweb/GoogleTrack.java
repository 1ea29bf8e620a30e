/*
 * Reports diagnostic events as page-view tracking under the fixed page "101", with url, code and
 * message as parameters, and echoes each one to the debug log. The shorter overload sends an empty
 * url.
 */
package com.gs.android.commonweb;

import com.gs.android.base.trackdata.TrackDataApi;
import com.gs.android.base.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class GoogleTrack {
    public static void trackData(String event_id, String url, int code, String msg) {
        Map<String, String> params = new HashMap<>();
        params.put("url", url);
        params.put("code", String.valueOf(code));
        params.put("message", msg);
        TrackDataApi.pageViewEvent("101", event_id, params);
        LogUtils.d("GoogleTrack", event_id + ": " + code + " " + msg);
    }

    public static void trackData(String event_id, int code, String msg) {
        trackData(event_id, "", code, msg);
    }

}
