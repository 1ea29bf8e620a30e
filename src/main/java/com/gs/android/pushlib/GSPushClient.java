/*
 * Holds one process-wide GSPushService, created when the class loads and returned through the
 * singleton.
 */
package com.gs.android.pushlib;

public class GSPushClient {
    private static final GSPushClient INSTANCE = new GSPushClient();
    private final GSPushService service = new GSPushService();

    public static GSPushClient getInstance() {
        return INSTANCE;
    }

    public GSPushService getService() {
        return service;
    }
}
