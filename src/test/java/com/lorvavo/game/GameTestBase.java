/*
 * Base for the game tests. Before each test it puts the AdSdk stub fields and six private
 * AdController statics back to fixed values, since static state outlives a test. Helpers build a
 * fully set up GameActivity, write ad_settings switches, advance main-looper time and read logged
 * messages by tag.
 */
package com.lorvavo.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import adsdk.core.AdSdk;

@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    @Before
    public void resetStaticState() throws Exception {
        AdSdk.rewardReady = true;
        AdSdk.cachedInterstitial = false;
        AdSdk.rewardLoadable = true;
        AdSdk.interstitialReady = true;
        AdSdk.suppressed = false;
        AdSdk.showOnResume = false;
        AdSdk.splashReady = true;
        AdSdk.rewardThreshold = 0;
        AdSdk.interstitialThreshold = 0;
        AdSdk.loadTimeout = 0;
        AdSdk.adIntervalMs = 0;
        AdSdk.lastShowTime = 0;
        // Name and value pairs. Field.set unboxes each value, so 48000d needs a double field, and
        // an unknown name makes getDeclaredField throw.
        Object[] controllerState = {"paused", false, "adLoading", false, "rewardRequested", false,
                "failCount", 0, "loadTimeoutMs", 48000d, "pendingCallback", null};
        for (int i = 0; i < controllerState.length; i += 2) {
            Field field = AdController.class.getDeclaredField((String) controllerState[i]);
            field.setAccessible(true);
            field.set(null, controllerState[i + 1]);
        }
    }

    static void setting(String key, boolean value) {
        // Mode 0 is MODE_PRIVATE, the same file AdSettings reads; commit writes before returning,
        // so a game() built next sees the value.
        RuntimeEnvironment.getApplication().getSharedPreferences("ad_settings", 0).edit().putBoolean(key, value).commit();
    }

    static GameActivity game() {
        return Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    static void idle(long ms) {
        // Runs every main-looper task due within the next ms milliseconds and moves the clock on
        // by that much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    // The AdSdk calls that the action makes
    static List<String> sdkCalls(Runnable action) {
        // Clears every tag, not only AdSdk, so later log calls for other tags also start from
        // here.
        ShadowLog.clear();
        action.run();
        return log("AdSdk");
    }
}
