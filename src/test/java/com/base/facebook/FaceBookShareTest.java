/*
 * Plays both the game and the user around FaceBookShare. A share call makes the game activity
 * start FaceBookShareActivity, which then starts screens for a result: login when signed out, then
 * the share dialog. Each test answers those screens and checks which IShare callbacks arrived. The
 * heard list keeps the callbacks in order, and setup signs out before every test.
 */
package com.base.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.share.Sharer;
import com.gs.android.base.SdkTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class FaceBookShareTest extends SdkTestBase {
    /**
     * Records each callback as text, for example "success p1", so one assertion checks both order
     * and payload.
     */
    private final List<String> heard = new ArrayList<>();
    private final IShare iShare = new IShare() {
        public void onSuccess(Sharer.Result result) {
            heard.add("success " + result.getPostId());
        }

        public void onCancel() {
            heard.add("cancel");
        }

        public void onError(FacebookException e) {
            heard.add("error " + e.getMessage());
        }
    };
    private Activity game;

    @Before
    public void setUpFacebook() {
        // Clearing the token and profile makes every share begin with login unless a test signs in
        // itself.
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
        FaceBookShare.init(RuntimeEnvironment.getApplication(), "fb-app");
        game = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Activity shareLink() {
        FaceBookShare.getInstance().shareToFaceBook(game, "https://game.example/invite", iShare);
        // Runs pending main-thread work so the game's start of the share activity is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The share activity is built from the exact intent the game started, so it receives the
        // same extras.
        return Robolectric.buildActivity(FaceBookShareActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
    }

    /** Answers the screen that the share activity started for a result, and returns its intent. */
    private static Intent answer(Activity share, int resultCode, Intent data) {
        // Takes the oldest pending start-for-result and delivers the given result to it, as if the
        // user had answered.
        Intent screen = shadowOf(share).getNextStartedActivityForResult().intent;
        shadowOf(share).receiveResult(screen, resultCode, data);
        return screen;
    }

    @Test
    public void linkIsSharedAfterLogin() {
        Activity share = shareLink();
        // Login is answered first, and its action proves it was the login screen.
        Intent login = answer(share, Activity.RESULT_OK, new Intent().putExtra("access_token", "tok").putExtra("user_id", "u1"));
        assertEquals(LoginManager.ACTION_LOGIN, login.getAction());
        Intent dialog = answer(share, Activity.RESULT_OK, new Intent().putExtra("post_id", "p1"));
        // The share dialog carries the shared link as a Uri extra.
        assertEquals(Uri.parse("https://game.example/invite"), dialog.getParcelableExtra("link"));
        assertEquals("[success p1]", heard.toString());
        assertTrue(share.isFinishing());
    }

    @Test
    public void imageIsSharedAtOnceWhenSignedIn() {
        // Signed in beforehand, so the first screen is the share dialog itself.
        AccessToken.setCurrentAccessToken(new AccessToken("tok"));
        Profile.setCurrentProfile(new Profile("u1"));
        FaceBookShare.getInstance().shareImageToFaceBook(game, Uri.parse("content://images/1"), iShare);
        shadowOf(Looper.getMainLooper()).idle();
        Activity share = Robolectric.buildActivity(FaceBookShareActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        Intent dialog = answer(share, Activity.RESULT_OK, new Intent().putExtra("post_id", "p2"));
        assertEquals(Uri.parse("content://images/1"), dialog.getParcelableArrayListExtra("photos").get(0));
        assertEquals("[success p2]", heard.toString());
    }

    @Test
    public void cancelsAndErrorsReachTheGame() {
        // Three shares: one cancelled at login, one cancelled at the dialog after login, and one
        // failed at login with an error extra, which reaches onError instead of onCancel.
        answer(shareLink(), Activity.RESULT_CANCELED, null);
        Activity second = shareLink();
        answer(second, Activity.RESULT_OK, new Intent().putExtra("access_token", "tok").putExtra("user_id", "u1"));
        answer(second, Activity.RESULT_CANCELED, null);
        answer(shareLink(), Activity.RESULT_CANCELED, new Intent().putExtra("error", "network down"));
        assertEquals("[cancel, cancel, error network down]", heard.toString());
    }

    @Test
    public void aFinishingActivityStartsNothing() {
        // An activity that is already finishing must start no share activity.
        game.finish();
        FaceBookShare.getInstance().shareToFaceBook(game, "https://game.example/invite", iShare);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(game).getNextStartedActivity());
    }
}
