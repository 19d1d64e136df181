/*
 * Drives AdController against the AdSdk stub and checks its logged calls, the Unity messages and
 * the toasts. A ready reward reaches both the callback and the game as true at once. With no
 * reward, false also comes at once, but the no-ad toast appears only after 500 ms of looper time.
 * The last test changes one stub field per step and watches which SDK path the level slot takes.
 */
package com.lorvavo.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import adsdk.core.AdSdk;

public class AdControllerTest extends GameTestBase {
    /**
     * Null until the reward callback runs, so a missing call fails the equality checks.
     */
    private final AtomicReference<Boolean> rewarded = new AtomicReference<>();

    @Test
    public void rewardWithAdAtHandIsReportedToTheGame() {
        game();
        AdController.showRewardVideoWithCallback(rewarded::set);
        assertEquals(Boolean.TRUE, rewarded.get());
        assertEquals("观看广告成功", ShadowToast.getTextOfLatestToast());
        assertTrue(log("UnityPlayer").get(0).endsWith(" true"));
    }

    @Test
    public void rewardWithNoAdFails() {
        AdSdk.rewardReady = false;
        game();
        AdController.showRewardVideoWithCallback(rewarded::set);
        assertEquals(Boolean.FALSE, rewarded.get());
        assertTrue(log("UnityPlayer").get(0).endsWith(" false"));
        idle(500);
        assertEquals("暂无广告", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void interstitialBySlot() {
        GameActivity game = game();
        AdSdk.rewardThreshold = 100;
        // A reward threshold of 100 makes the level slot check for a reward ad and request one
        // under gameEvent, with a 16000 ms timer scheduled.
        List<String> calls = sdkCalls(() -> AdController.showInterstitialAd("level"));
        assertTrue(calls.contains("scheduleTimer 16000"));
        assertTrue(calls.contains("hasRewardAd true"));
        assertTrue(calls.contains("requestAd gameEvent"));

        AdSdk.rewardThreshold = 0;
        AdSdk.interstitialThreshold = 100;
        calls = sdkCalls(() -> AdController.showInterstitialAd("level"));
        assertFalse(calls.contains("hasRewardAd true"));
        assertTrue(calls.contains("requestAd gameEvent"));

        AdSdk.interstitialThreshold = 0;
        assertTrue(sdkCalls(() -> AdController.showInterstitialAd("level")).contains("fireEvent "));

        AdSdk.interstitialReady = false;
        assertTrue(sdkCalls(() -> AdController.showInterstitialAd("level")).contains("showInterstitialNow "));
        // After finish the activity counts as going away, and the immediate interstitial no longer
        // shows.
        game.finish();
        assertFalse(sdkCalls(() -> AdController.showInterstitialAd("level")).contains("showInterstitialNow "));
    }
}
