/*
 * Caches three ad switches from the private ad_settings preferences and offers two helpers for
 * showing ads. Until init runs, ads count as enabled and splash and exit ads as allowed, and each
 * later init rereads all three switches. reportAdResult sends a reward outcome to the Unity side
 * as the text true or false.
 */
package com.lorvavo.game;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.unity3d.player.UnityPlayer;

public class AdSettings {
    private static boolean adEnabled = true;
    private static boolean splashDisabled;
    private static boolean exitAdDisabled;

    public static void init(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
        // Missing keys fall back to the same values the fields start with.
        adEnabled = prefs.getBoolean("ad_enabled", true);
        splashDisabled = prefs.getBoolean("splash_disabled", false);
        exitAdDisabled = prefs.getBoolean("exit_ad_disabled", false);
    }

    public static boolean isAdEnabled() {
        return adEnabled;
    }

    public static boolean isSplashDisabled() {
        return splashDisabled;
    }

    public static boolean isExitAdDisabled() {
        return exitAdDisabled;
    }

    // No interstitial over a screen that is going away
    public static boolean isInterstitialBlocked(Activity activity) {
        return activity == null || activity.isFinishing();
    }

    // Tells the game the outcome of a reward; the keys go as AdController built them
    public static void reportAdResult(String key, String secondKey, boolean success) {
        UnityPlayer.UnitySendMessage(key, secondKey, String.valueOf(success));
    }
}
