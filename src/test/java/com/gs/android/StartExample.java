/*
 * Boots the SDK as a game would, opens a single screen and prints its view tree to the console.
 * The setup repeats SdkTestBase.setUpGame, adding a signed-in user, two feature flags and a game
 * callback that prints. The switch then builds the chosen activity with the extras that screen
 * reads. Some cases also drive the screen and print what it started, asked for or sent. The server
 * is stopped at the end.
 */
package com.gs.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.base.facebook.FaceBookShare;
import com.base.facebook.FaceBookShareActivity;
import com.base.facebook.IShare;
import com.calvalio.announcement.AnnouncementActivity;
import com.calvalio.announcement.AnnouncementActivityTest;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.gs.android.base.SdkTestBase;
import com.gs.android.base.config.GameModel;
import com.gs.android.base.config.Platform;
import com.gs.android.base.featureflags.FeatureFlagsManager;
import com.gs.android.base.model.User;
import com.gs.android.base.model.UserModel;
import com.gs.android.base.net.Host;
import com.gs.android.base.utils.GlobalCallbackManager;
import com.gs.android.commonweb.CommonPHelper;
import com.gs.android.menu.contracts.GuardianCertificationEmailVerifyFailActivity;
import com.gs.android.menu.contracts.GuardianCertificationRefuseActivity;
import com.gs.android.pushauthlib.PushAuthActivity;
import com.gs.android.pushauthlib.PushPermissionActivity;
import com.gs.android.pushlib.GSPushActivity;
import com.gs.android.weblib.QuestionnaireActivity;
import com.gs.cloudstorage.archive.ArchiveManagerActivity;
import com.gs.webcontainer.WebContainerActivity;
import com.gs.android.weblib.recaptcha.RecaptchaActivityMax;
import com.gs.android.weblib.recaptcha.RecaptchaActivityMiddle;
import com.gs.android.weblib.recaptcha.RecaptchaActivitySmall;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import np._u30e;
import sdkserver.SdkServer;

/**
 * Starts the SDK the way a game does and opens the screen named by -Dscreen; not part of the
 * suite. Run: mvn -q test -Dtest=StartExample -Dscreen=NAME
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        // Called first, as in SdkTestBase.setUpGame.
        _u30e.passForTest();
        SdkServer server = new SdkServer().payInfo("USD", "US", true).start();
        // One chained assignment points all four hosts at the local server, so every request in
        // this run reaches it.
        Host.dataHost = Host.pushHost = Host.payHost = Host.defaultQuestionnaireHost = server.url();
        GameModel.init(RuntimeEnvironment.getApplication(), "1001", new Platform("0914"));
        // Unlike the tests, a user with an access key is signed in before any screen opens.
        UserModel.getInstance().setUser(new User("demo-access-key"));
        // Two flags are set before any screen reads them; the tests use no flags.
        FeatureFlagsManager.getInstance().setFlags(new JSONObject().put("mainColor", "#FF2E7D32").put("commonWPSwitch", true));
        GlobalCallbackManager.getInstance().setCallback((action, data) -> System.out.println("game heard: " + action));

        // Without -Dscreen, the guardian_refuse screen opens.
        String screen = System.getProperty("screen", "guardian_refuse");
        System.out.println("screen: " + screen);
        switch (screen) {
            case "guardian_email_fail":
                // remain_days is put as a long.
                show(GuardianCertificationEmailVerifyFailActivity.class, new Intent().putExtra("remain_days", 3L));
                break;
            case "guardian_refuse":
                show(GuardianCertificationRefuseActivity.class, new Intent());
                break;
            case "push_auth":
                show(PushAuthActivity.class, new Intent());
                break;
            case "push_permission":
                Activity permission = show(PushPermissionActivity.class, new Intent());
                // Prints the first permission the screen requested during setup.
                System.out.println("asked for: " + shadowOf(permission).getLastRequestedPermission().requestedPermissions[0]);
                break;
            case "push_click":
                // Gives the package manager a launcher activity for the push screen to open.
                SdkTestBase.registerGameLauncher();
                Activity click = show(GSPushActivity.class, new Intent().putExtra("push_id", "p-7"));
                System.out.println("opened: " + shadowOf(click).getNextStartedActivity().getComponent());
                // Waits for the report that GSPushService.reportToken posts with type push_click,
                // then prints it.
                System.out.println("push server received: " + server.await("/push/report", "type", "push_click"));
                break;
            case "questionnaire":
                show(QuestionnaireActivity.class, new Intent().putExtra("role_id", "r9").putExtra("cp_server_id", "s2"));
                break;
            case "recaptcha_max":
            case "recaptcha_middle":
            case "recaptcha_small":
                Class<?>[] pages = {RecaptchaActivityMax.class, RecaptchaActivityMiddle.class, RecaptchaActivitySmall.class};
                // The name's position picks the class in the same order: recaptcha_middle gives
                // index 1, which is RecaptchaActivityMiddle. asSubclass turns the Class<?> into an
                // activity class that show accepts.
                int page = Arrays.asList("recaptcha_max", "recaptcha_middle", "recaptcha_small").indexOf(screen);
                show(pages[page].asSubclass(Activity.class), new Intent().putExtra("url", "https://captcha.example/check"));
                break;
            case "web_container":
                // Only container_width is given; the other container extras are left to the
                // activity.
                Activity container = show(WebContainerActivity.class, new Intent().putExtra("url", "https://web.example/page")
                        .putExtra("enable_close", "1").putExtra("container_width", "320"));
                // The dialog has its own window outside the activity's decor view, so its content
                // is printed separately.
                print(container.getFragmentManager().findFragmentByTag("WebContainerFragment").getView(), "  dialog: ");
                break;
            case "archive_manager":
                // The extra names match the keys ArchiveManagerActivity$$Router$$Autowired reads,
                // and the time is a long so getLong accepts it.
                show(ArchiveManagerActivity.class, new Intent().putExtra("localFilePath", "/data/save1.bin")
                        .putExtra("localArchiveDesc", "Chapter 3").putExtra("localArchiveTime", 1700000000000L));
                break;
            case "announcement":
                show(AnnouncementActivity.class, AnnouncementActivityTest.announcementIntent());
                break;
            case "web_pay":
                // price_amount_micros 990000 is 990000 / 1,000,000 = 0.99 USD.
                BillingClient.addStoreProduct(new SkuDetails("{\"productId\":\"gem_usd\",\"type\":\"inapp\","
                        + "\"price_amount_micros\":990000,\"price_currency_code\":\"USD\"}"));
                CommonPHelper.setQuerySKUProductId("gem_usd");
                CommonPHelper.syncProductSwitch();
                // Waits up to five seconds for sCanPay; the result is not checked, so the next
                // line prints either way.
                SdkTestBase.waitFor(() -> CommonPHelper.sCanPay);
                System.out.println("canPay: " + CommonPHelper.canPay() + ", pay area: " + CommonPHelper.sPayArea);
                break;
            case "facebook_share":
                // Initialized before the first share, as in FaceBookShareTest.
                FaceBookShare.init(RuntimeEnvironment.getApplication(), "fb-app");
                Activity gameActivity = Robolectric.buildActivity(Activity.class).setup().get();
                IShare printer = new IShare() {
                    public void onSuccess(Sharer.Result result) {
                        System.out.println("shared, post id " + result.getPostId());
                    }

                    public void onCancel() {
                        System.out.println("share cancelled");
                    }

                    public void onError(FacebookException e) {
                        System.out.println("share failed: " + e.getMessage());
                    }
                };
                // A link share and then an image share, each followed by answering its screens so
                // the printer reports the outcome.
                FaceBookShare.getInstance().shareToFaceBook(gameActivity, "https://game.example/invite", printer);
                answerFacebookScreens(gameActivity);
                FaceBookShare.getInstance().shareImageToFaceBook(gameActivity, Uri.parse("content://images/1"), printer);
                answerFacebookScreens(gameActivity);
                break;
            default:
                System.out.println("unknown screen");
        }
        server.stop();
    }

    /** Plays the user's part: answers each screen that the share activity starts with OK. */
    private static void answerFacebookScreens(Activity game) {
        // Running pending main-thread work lets the game record the start of the share activity
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Activity share = Robolectric.buildActivity(FaceBookShareActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        // Stops at the first for-result start that is missing or has no action. Every screen gets
        // OK with the login extras and post_id together, so one answer fits both the login screen
        // and the share dialog.
        for (ShadowActivity.IntentForResult screen; (screen = shadowOf(share).getNextStartedActivityForResult()) != null && screen.intent.getAction() != null; ) {
            System.out.println("user answers " + screen.intent.getAction() + " " + screen.intent.getExtras());
            shadowOf(share).receiveResult(screen.intent, Activity.RESULT_OK, new Intent()
                    .putExtra("access_token", "demo-token").putExtra("user_id", "u1").putExtra("post_id", "post-1"));
        }
    }

    private static Activity show(Class<? extends Activity> screen, Intent intent) {
        // setup runs create, start, postCreate, resume and visible, so the screen is fully laid
        // out before printing.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        print(activity.getWindow().getDecorView(), "");
        return activity;
    }

    static void print(View view, String indent) {
        // Views that are not visible are skipped along with all their children.
        if (view.getVisibility() != View.VISIBLE) return;
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // HTML loaded with loadDataWithBaseURL is printed in place of the last URL when both
        // exist.
        if (view instanceof WebView && shadowOf((WebView) view).getLastLoadDataWithBaseURL() != null) {
            text = " shows " + shadowOf((WebView) view).getLastLoadDataWithBaseURL().data;
        } else if (view instanceof WebView) {
            text = " loads " + shadowOf((WebView) view).getLastLoadedUrl();
        }
        // Only ids above 0x7f000000 are printed by entry name. A view without an id (View.NO_ID,
        // -1) fails this test and is printed only if it has text.
        if (view.getId() > 0x7f000000) {
            System.out.println(indent + view.getClass().getSimpleName() + " "
                    + view.getResources().getResourceEntryName(view.getId()) + text);
        } else if (!text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level indents two more spaces.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
