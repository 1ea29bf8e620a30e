/*
 * Shows short toasts from any thread by posting to the main looper.
 */
package com.base.commonlib.toast;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.gs.android.base.config.GameModel;

public class ToastUtils {
    /**
     * Shows a short toast on the main thread; callable from any thread.
     */
    public static void showToast(String msg) {
        // Needs GameModel.init to have run first, since the toast uses the stored application
        // context.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(GameModel.getApplicationContext(), msg, Toast.LENGTH_SHORT).show());
    }
}
