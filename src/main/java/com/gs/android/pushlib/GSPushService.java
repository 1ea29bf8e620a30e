/*
 * Reports push events to the push host. The caller's params plus a type field are posted to
 * /push/report through NetworkUtil. The outcome is only logged, so callers never learn whether the
 * report arrived.
 */
package com.gs.android.pushlib;

import com.gs.android.base.net.Host;
import com.gs.android.base.net.NetworkUtil;
import com.gs.android.base.net.model.SimpleHttpCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Talks to the push server.
 */
public class GSPushService {
    private static final String TAG = "GSPushService";

    /**
     * Reports a push event of the given type with its params to the push server.
     */
    public void reportToken(String type, HashMap<String, String> params) {
        // Copied so the caller's map is left untouched; a "type" key already in params is replaced
        // by the argument.
        HashMap<String, String> args = new HashMap<>(params);
        args.put("type", type);
        NetworkUtil.execute(Host.pushHost, "/push/report", args, new SimpleHttpCallback<Object>(Object.class) {
            @Override
            public void onRequestSuccess(Object data) {
                GSPushLog.i(TAG, "reported " + type);
            }

            @Override
            public void onRequestFailed(int code, String message, Map<String, Object> data) {
                GSPushLog.i(TAG, "report " + type + " failed: " + code + " " + message);
            }
        });
    }
}
