/*
 * Single-instance enum that sends the announcement action to the game's global callback with an
 * empty Bundle.
 */
package com.gs.android.base.service;

import android.os.Bundle;

import com.gs.android.base.utils.GlobalCallbackManager;

public enum AnnouncementService {
    INSTANCE;

    /**
     * Tells the game that the announcement screen has closed.
     */
    public void handlingContractsCallback() {
        // Throws if no callback has been set yet.
        GlobalCallbackManager.getInstance().getCallback().callback("callback_announcement", new Bundle());
    }
}
