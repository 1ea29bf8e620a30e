/*
 * Base for SDK tests run under Robolectric. Before each test it starts a fresh server, points
 * every host at it, and sets up the game model, empty feature flags and a recording game callback.
 * After each test it stops the server. Subclasses read server and gameCallbacks and use
 * registerGameLauncher and waitFor as helpers.
 */
package com.gs.android.base;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.gs.android.base.config.GameModel;
import com.gs.android.base.config.Platform;
import com.gs.android.base.featureflags.FeatureFlagsManager;
import com.gs.android.base.net.Host;
import com.gs.android.base.utils.GlobalCallbackManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import np._u30e;
import sdkserver.SdkServer;

/**
 * Does the game's part before each test: passes the check stand-in, starts the server stand-in
 * and hands the SDK its settings; the game's callback records the actions it hears.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
    protected SdkServer server;
    /**
     * A copy-on-write list can be appended to while a test reads it from another thread.
     */
    protected final List<String> gameCallbacks = new CopyOnWriteArrayList<>();

    @Before
    public void setUpGame() throws Exception {
        _u30e.passForTest();
        server = new SdkServer().payInfo("USD", "US", true).start();
        Host.dataHost = Host.pushHost = Host.payHost = Host.defaultQuestionnaireHost = server.url();
        GameModel.init(RuntimeEnvironment.getApplication(), "1001", new Platform("0001"));
        // Empty flags every time, so no feature setting carries over between tests.
        FeatureFlagsManager.getInstance().setFlags(new JSONObject());
        GlobalCallbackManager.getInstance().setCallback((action, data) -> gameCallbacks.add(action));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Does the game's part of having a launcher activity. */
    public static ComponentName registerGameLauncher() {
        // The component is registered by name only; its MAIN/LAUNCHER filter makes it the answer
        // to a launcher query.
        ComponentName game = new ComponentName(RuntimeEnvironment.getApplication(), "com.example.game.MainActivity");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(game);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(game, launcher);
        return game;
    }

    /** Runs the main looper until the condition holds, for up to five seconds. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of a 10 ms sleep plus a main-looper idle, about five seconds; it
        // returns the last check, which is false on timeout.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return condition.getAsBoolean();
    }
}
