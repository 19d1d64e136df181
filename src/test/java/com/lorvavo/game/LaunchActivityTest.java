/*
 * Follows the start from application creation through LaunchActivity to GameActivity, and checks
 * what LaunchActivity does with keys and results.
 */
package com.lorvavo.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LaunchActivityTest extends GameTestBase {
    // The start: the launcher opens LaunchActivity, which hands on to GameActivity; the first interstitial follows
    @Test
    public void launcherStartsTheGame() {
        // Application creation has already run SdkBootstrap.init, whose stub logs its arguments,
        // and AdSdk.onAppCreate.
        assertEquals("init [hz/hztnzr]", log("SdkBootstrap").get(0));
        assertSame(RuntimeEnvironment.getApplication(), DuckApp.instance);
        assertTrue(log("AdSdk").contains("onAppCreate"));

        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertEquals(1, ((ViewGroup) launch.findViewById(android.R.id.content)).getChildCount());
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        // After starting the game with an explicit intent, LaunchActivity finishes itself.
        assertTrue(launch.isFinishing());

        // The game is built from the very intent LaunchActivity sent; six seconds later the first
        // interstitial has shown.
        Robolectric.buildActivity(GameActivity.class, next).setup();
        assertTrue(sdkCalls(() -> idle(6000)).contains("showInterstitialNow "));
    }

    @Test
    public void swallowsBackAndHomeAndHandsResultsToTheSdk() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Both Back and Home return true, so LaunchActivity consumes them.
        assertTrue(launch.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(launch.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));

        launch.onActivityResult(7, Activity.RESULT_OK, null);
        launch.onRequestPermissionsResult(8, new String[0], new int[0]);
        // RESULT_OK is -1, hence the logged 7 -1; the stub logs the permission result by its
        // request code alone.
        assertTrue(log("AdSdk").contains("onActivityResult 7 -1"));
        assertTrue(log("AdSdk").contains("onRequestPermissionsResult 8"));
    }
}
