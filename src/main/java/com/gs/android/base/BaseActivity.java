/*
 * Registers each SDK screen with ActivityManager from onCreate until onDestroy, so finishAll can
 * close them as a group; subclasses must call super in both.
 */
package com.gs.android.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.gs.android.base.utils.ActivityManager;

/**
 * Base of the SDK's screens: registered in ActivityManager while alive.
 */
public class BaseActivity extends Activity {
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the platform teardown, so finishAll cannot reach a destroyed screen.
        ActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Finishes every registered SDK screen, this one included.
     */
    public void finishAll() {
        ActivityManager.getInstance().finishAll();
    }
}
