/*
 * Exercises GameActivity against the AdSdk stub by reading which stub calls each action logs. It
 * covers startup, the first and exit interstitials, the ad_settings switches, resume and pause
 * forwarding, the no-show watchdog, and the filtering of outgoing intents and receiver
 * registrations. Stub fields set before game() shape what the activity sees from its first call,
 * because game() runs the whole create, start and resume setup.
 */
package com.lorvavo.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import adsdk.core.AdSdk;

public class GameActivityTest extends GameTestBase {
    private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

    @Test
    public void startsModEngineAndAds() {
        GameActivity game = game();
        // The first cleb entry comes from DuckApp, so the mod engine logs before anything else
        // under that tag.
        assertTrue(log("cleb").get(0).startsWith("mod:DuckApp-"));
        assertEquals(1, ((ViewGroup) game.findViewById(android.R.id.content)).getChildCount());
        assertTrue(log("AdSdk").contains("init"));

        // Touches reach the SDK with their action code; ACTION_DOWN is 0.
        assertTrue(sdkCalls(() -> game.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)))
                .contains("dispatchTouch 0"));
    }

    @Test
    public void noFirstInterstitialWhenSuppressed() {
        AdSdk.suppressed = true;
        game();
        // With the SDK reporting suppressed, six seconds pass without the first interstitial.
        assertFalse(sdkCalls(() -> idle(6000)).contains("showInterstitialNow "));
    }

    @Test
    public void backShowsExitInterstitialThenExitAd() {
        GameActivity game = game();
        // Back is consumed and fires the exit interstitial at once; the exit ad follows only after
        // 500 ms of looper time.
        List<String> calls = sdkCalls(() -> assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, BACK)));
        assertTrue(calls.contains("fireEvent "));
        assertFalse(calls.contains("showExitAd"));
        assertTrue(sdkCalls(() -> idle(500)).contains("showExitAd"));
    }

    @Test
    public void settingsTurnAdsOff() {
        setting("ad_enabled", false);
        setting("splash_disabled", true);
        setting("exit_ad_disabled", true);
        // The resume check is still consulted, yet with every switch off no show or fire call
        // follows.
        AdSdk.showOnResume = true;
        GameActivity game = game();
        List<String> calls = sdkCalls(() -> {
            game.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
            AdController.showInterstitialAd("interExit");
            idle(1000);
        });
        assertTrue(calls.contains("shouldShowOnResume true"));
        assertFalse(calls.toString(), calls.stream().anyMatch(call -> call.startsWith("show") || call.startsWith("fire")));
    }

    @Test
    public void resumeShowsSplashInterstitialAndPauseTellsTheSdk() {
        AdSdk.showOnResume = true;
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        assertTrue(log("AdSdk").contains("onActivityResumed"));
        assertTrue(sdkCalls(() -> idle(1000)).contains("showSplashAd"));
        assertTrue(sdkCalls(controller::pause).contains("onActivityPaused"));
    }

    @Test
    public void watchdogRetriesOnceNoAdHasShownForTooLong() {
        AdSdk.loadTimeout = 60000;
        game().recreate();
        // For 17 s nothing retries, even though lastShowTime is still zero.
        assertFalse(sdkCalls(() -> idle(17000)).contains("onAdRetry"));
        // 61000 ms back is past the 60000 ms loadTimeout, so the next second brings a retry.
        AdSdk.lastShowTime = System.currentTimeMillis() - 61000;
        List<String> calls = sdkCalls(() -> idle(1000));
        assertTrue(calls.contains("onAdRetry"));
        // Despite the recreate, that second reads the last show time exactly once.
        assertEquals(1, calls.stream().filter(call -> call.startsWith("getLastShowTime")).count());
    }

    @Test
    public void dropsWebAndStoreLinksAndRegistersReceiversNotExported() {
        GameActivity game = game();
        // Web and store links are swallowed; the explicit LaunchActivity intent is the only start
        // recorded, so the queue is empty after it.
        game.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.com")));
        game.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=x")));
        game.startActivity(new Intent(game, LaunchActivity.class));
        assertEquals(LaunchActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(game).getNextStartedActivity());

        // Registered without flags, yet the application records the receiver as not exported.
        game.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        }, new IntentFilter("duck"));
        assertEquals(Context.RECEIVER_NOT_EXPORTED,
                shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().get(0).flags);
    }
}
