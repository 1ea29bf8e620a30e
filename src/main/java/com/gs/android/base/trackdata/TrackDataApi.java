/*
 * Every event goes through track. It packs the kind, module, event id and params into a form and
 * posts it to Host.dataHost plus "/track" through NetworkUtil. The answer is ignored on success
 * and only logged on failure, so callers never learn the outcome.
 */
package com.gs.android.base.trackdata;

import com.gs.android.base.net.Host;
import com.gs.android.base.net.NetworkUtil;
import com.gs.android.base.net.model.SimpleHttpCallback;
import com.gs.android.base.utils.LogUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends tracking events to the data server: kind, module, event id and the params as JSON text.
 */
public class TrackDataApi {
    private static final String TAG = "TrackDataApi";

    public static void clickEvent(String module, String eventId, Map<String, String> params) {
        track("click", module, eventId, params);
    }

    public static void pageViewEvent(String module, String eventId, Map<String, String> params) {
        track("page_view", module, eventId, params);
    }

    static void track(String kind, String module, String eventId, Map<String, String> params) {
        HashMap<String, String> args = new HashMap<>();
        args.put("kind", kind);
        args.put("module", module);
        args.put("event_id", eventId);
        // The params map is serialised to a JSON object string; {"k": "v"} is sent as {"k":"v"}.
        args.put("params", new JSONObject(params).toString());
        NetworkUtil.execute(Host.dataHost, "/track", args, new SimpleHttpCallback<Object>(Object.class) {
            @Override
            public void onRequestSuccess(Object data) {
            }

            @Override
            public void onRequestFailed(int code, String message, Map<String, Object> data) {
                // Runs on the main thread; if dataHost is unset the URL becomes "null/track",
                // which fails and is only logged here.
                LogUtils.d(TAG, "track " + eventId + " failed: " + code + " " + message);
            }
        });
    }
}
