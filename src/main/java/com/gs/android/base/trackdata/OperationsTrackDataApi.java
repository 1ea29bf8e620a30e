/*
 * Thin wrappers that call TrackDataApi.track, each with its own kind string; they can reach track
 * because both classes share a package.
 */
package com.gs.android.base.trackdata;

import java.util.HashMap;
import java.util.Map;

/**
 * Operations' tracking events, sent like TrackDataApi's under their own kinds.
 */
public class OperationsTrackDataApi {
    public static void apiEvent(String module, String eventId, Map<String, String> params) {
        TrackDataApi.track("op_api", module, eventId, params);
    }

    public static void pageViewEvent(String module, String eventId) {
        // Sends no params, so the params field is "{}".
        TrackDataApi.track("op_page_view", module, eventId, new HashMap<>());
    }

    public static void clickEvent(String module, String eventId, Map<String, String> params) {
        TrackDataApi.track("op_click", module, eventId, params);
    }

    public static HashMap<String, String> createStringHashMap(String key, String value) {
        // Builds a one-entry map for the params argument.
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
