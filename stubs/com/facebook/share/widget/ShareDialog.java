package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;

import java.util.ArrayList;

/**
 * Stand-in for Facebook's share dialog; see com.facebook.FacebookSdk. Showing it starts the
 * ACTION_SHARE screen for a result with the "link" or the "photos" to share; RESULT_OK gives its
 * "post_id" extra.
 */
public class ShareDialog {
    public static final String ACTION_SHARE = "com.facebook.SHARE";
    public static final int REQUEST_CODE = 64207;
    private final Activity activity;

    /**
     * Unlike the SDK's Mode, this has no NATIVE, WEB or FEED.
     */
    public enum Mode {
        AUTOMATIC
    }

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        callbackManager.register(REQUEST_CODE, callback, data -> new Sharer.Result(data.getStringExtra("post_id")));
    }

    public void show(ShareContent content, Mode mode) {
        Intent intent = new Intent(ACTION_SHARE);
        if (content instanceof ShareLinkContent) {
            intent.putExtra("link", ((ShareLinkContent) content).getContentUrl());
        } else {
            ArrayList<Uri> photos = new ArrayList<>();
            // Non-link content is cast to photo content, so videos, which the SDK shares, throw
            // here.
            for (SharePhoto photo : ((SharePhotoContent) content).getPhotos()) {
                photos.add(photo.getImageUrl());
            }
            intent.putParcelableArrayListExtra("photos", photos);
        }
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
