/*
 * Hosts a Facebook share in a short-lived activity. A static startShare builds photo or link
 * content, stores it and the caller's IShare in static fields, and launches this activity with no
 * animation. onCreate shares at once when a valid token and profile exist; otherwise it logs in
 * first and shares once login succeeds. Login and the share dialog both report through one
 * CallbackManager, fed by onActivityResult. Every outcome finishes the activity before it notifies
 * the caller.
 */
package com.base.facebook;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;

import java.util.Arrays;

public class FaceBookShareActivity extends Activity {
    private CallbackManager callbackManager;
    private ShareDialog shareDialog;
    /**
     * Static, so the content set by startShare reaches the new instance created by the system.
     */
    private static ShareContent shareContent;
    private static IShare mIShare;
    /**
     * Copy of mIShare taken in onCreate. onDestroy compares it with mIShare to tell whether a
     * newer share has replaced the static callback.
     */
    private IShare iShare;

    public static void startShare(Activity act, Uri uri, IShare iShare) {
        Intent intent = new Intent();
        intent.setClass(act, FaceBookShareActivity.class);
        // When this runs on the main thread, as FaceBookShare arranges, the new activity's
        // onCreate runs in a later message. The static fields set below are therefore in place
        // before it reads them.
        act.startActivity(intent);
        act.overridePendingTransition(0, 0);
        SharePhoto sharePhoto = new SharePhoto.Builder()
                .setImageUrl(uri)
                .build();

        // The content holds a single photo whose image is given by the URI.
        shareContent = new SharePhotoContent.Builder().addPhoto(sharePhoto).build();

        mIShare = iShare;
    }

    public static void startShare(Activity act, String url, IShare iShare) {
        Intent intent = new Intent();
        intent.setClass(act, FaceBookShareActivity.class);
        act.startActivity(intent);
        act.overridePendingTransition(0, 0);
        shareContent = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(url))
                .build();

        mIShare = iShare;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without content and a callback from startShare there is nothing to share, so the
        // activity closes at once. One example is the system recreating it in a fresh process,
        // where statics start out null.
        if (shareContent == null || mIShare == null) {
            finish();
            return;
        }
        iShare = mIShare;
        callbackManager = CallbackManager.Factory.create();

        // Login success continues into share(). Login cancel and login error are both reported to
        // the caller as onCancel.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {

            @Override
            public void onSuccess(LoginResult loginResult) {
                share();
            }

            @Override
            public void onCancel() {

                finish();
                if (mIShare != null) {
                    mIShare.onCancel();
                }
            }

            @Override
            public void onError(FacebookException e) {
                finish();
                if (mIShare != null) {
                    mIShare.onCancel();
                }
            }
        });
        //autheniticating
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        Profile profile = Profile.getCurrentProfile();
        // Sharing straight away needs a token that is present and unexpired plus a loaded profile.
        // If any of these is missing, login with public_profile runs first and the callback above
        // resumes the flow.
        if (accessToken != null && !accessToken.isExpired() && profile != null) {
            //logged in already
            share();
        } else {
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile"));
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Suppresses the closing animation, matching the zero transition used at launch.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the caller's callback once its share is over, unless a newer share replaced it.
        if (isFinishing() && mIShare == iShare) {
            mIShare = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // callbackManager is still null when onCreate closed early. Otherwise, forwarding here is
        // what delivers the login and share-dialog results to the registered callbacks.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void share() {
        if (shareContent == null) {
            finish();
            return;
        }
        shareDialog = new ShareDialog(this);

        // The dialog registers on the same callbackManager as login, so onActivityResult routes
        // its result as well. The callbacks read the static mIShare at the time they fire.
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {

            @Override
            public void onSuccess(Sharer.Result result) {
                // Each outcome closes the activity, then forwards to the caller: the result on
                // success, the exception on error.
                finish();
                if (mIShare != null) {
                    mIShare.onSuccess(result);
                }
            }

            @Override
            public void onCancel() {
                finish();
                if (mIShare != null) {
                    mIShare.onCancel();
                }
            }

            @Override
            public void onError(FacebookException e) {
                finish();
                if (mIShare != null) {
                    mIShare.onError(e);
                }
            }
        });
        // AUTOMATIC mode lets the SDK choose how the dialog is shown.
        shareDialog.show(shareContent, ShareDialog.Mode.AUTOMATIC);

    }
}
