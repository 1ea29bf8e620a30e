/*
 * Sends the exit action to the game's global callback with an empty Bundle.
 */
package com.gs.android.base;

import android.os.Bundle;

import com.gs.android.base.utils.GlobalCallbackManager;

public class GSCallbackHelper {
    /**
     * Tells the game that the SDK exits.
     */
    public static void onExit() {
        // Throws if no callback has been set yet.
        GlobalCallbackManager.getInstance().getCallback().callback("callback_exit", new Bundle());
    }
}
