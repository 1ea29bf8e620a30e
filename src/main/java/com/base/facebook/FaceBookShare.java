/*
 * Starts a Facebook share of an image URI or a link from any thread. Each share call posts to the
 * main looper, checks the given activity, and hands the content and the callback to
 * FaceBookShareActivity. init sets up the SDK once per process, and getInstance hands out one
 * process-wide instance.
 */
package com.base.facebook;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.facebook.FacebookSdk;

public class FaceBookShare {
    /**
     * Set after the first init, so later calls skip setting the id and initializing the SDK again.
     */
    private static boolean isInit;

    public static void init(Application application, String appId) {
        if (!isInit) {
            // The application id is set first, so it is already in place when sdkInitialize runs.
            FacebookSdk.setApplicationId(appId);
            FacebookSdk.sdkInitialize(application);
            isInit = true;
        }
    }

    public static volatile FaceBookShare FACEBOOKSHARE;

    public static FaceBookShare getInstance() {
        synchronized (FaceBookShare.class) {
            if (FACEBOOKSHARE == null) {
                FACEBOOKSHARE = new FaceBookShare();
            }
        }
        return FACEBOOKSHARE;
    }

    public void shareImageToFaceBook(final Activity activity, final Uri imagePath, final IShare iShare) {
        Handler handler = new Handler(Looper.getMainLooper());
        // The share runs in a main-thread message. If the activity is finishing or destroyed by
        // then, the share is dropped and the callback is never called.
        handler.post(() -> {
            if (isActivityValid(activity)) {
                FaceBookShareActivity.startShare(activity, imagePath, iShare);
            }
        });
    }

    public void shareToFaceBook(final Activity activity, final String url, final IShare iShare) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (isActivityValid(activity)) {
                FaceBookShareActivity.startShare(activity, url, iShare);
            }
        });
    }

    private boolean isActivityValid(Activity activity) {
        if (activity != null) {
            if (activity.isFinishing()) {
                return false;
            }
            // isDestroyed only exists from API level 17, so older devices check isFinishing alone.
            // A null activity is always invalid.
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed();
        }
        return false;
    }
}
