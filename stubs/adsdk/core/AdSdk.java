// Stand-in for the ad SDK's core; the real SDK is an ad service and is not rebuilt.
// Its state stands in public fields that a test may set; every call logs one line under the tag AdSdk,
// and each ad it shows sets lastShowTime to now.
package adsdk.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.MotionEvent;

import adsdk.common.callback.AdCloseCallback;
import adsdk.common.callback.AdResultCallback;
import adsdk.common.callback.LaunchCallback;

/**
 * No ad is ever displayed. showSplash and showSplashAd run their callback at once. requestAd and
 * showCachedAd report through the callback stored by init, so init must come first. showCachedAd
 * always reports 1 with INTERSTITIAL. requestAd reports 1 or 0 from rewardReady, and only on 1
 * does it set lastShowTime. The scheduling, preload, retry, touch, lifecycle, result and
 * permission calls only log.
 */
public class AdSdk {
    public static boolean rewardReady = true;
    public static boolean cachedInterstitial;
    public static boolean rewardLoadable = true;
    public static boolean interstitialReady = true;
    public static boolean suppressed;
    public static boolean showOnResume;
    public static boolean splashReady = true;
    public static int rewardThreshold;
    public static int interstitialThreshold;
    public static int loadTimeout;
    public static long adIntervalMs;
    public static long lastShowTime;
    private static AdResultCallback callback;

    private static void log(String call) {
        Log.i("AdSdk", call);
    }

    private static <T> T got(String call, T value) {
        log(call + " " + value);
        return value;
    }

    private static void show(String call) {
        log(call);
        lastShowTime = System.currentTimeMillis();
    }

    public static void onAppCreate(Application application) {
        log("onAppCreate");
    }

    public static void init(Context context, AdResultCallback resultCallback, String[] config, Object options) {
        log("init");
        callback = resultCallback;
    }

    public static void showSplash(Activity activity, LaunchCallback launchCallback) {
        log("showSplash");
        launchCallback.onLaunch();
    }

    public static void showSplashAd(Activity activity, AdCloseCallback closeCallback) {
        show("showSplashAd");
        closeCallback.onClosed();
    }

    public static void showInterstitialNow(String slot) {
        show("showInterstitialNow " + slot);
    }

    public static void showCachedAd(String slot) {
        show("showCachedAd " + slot);
        callback.onResult(1, "INTERSTITIAL");
    }

    public static void showExitAd(Activity activity) {
        show("showExitAd");
    }

    public static void fireEvent(String slot) {
        show("fireEvent " + slot);
    }

    public static void requestAd(String slot) {
        log("requestAd " + slot);
        if (rewardReady) {
            lastShowTime = System.currentTimeMillis();
        }
        callback.onResult(rewardReady ? 1 : 0, "REWARDVIDEO");
    }

    public static void scheduleTimer(long delayMs) {
        log("scheduleTimer " + delayMs);
    }

    public static void preload() {
        log("preload");
    }

    public static void onAdRetry() {
        log("onAdRetry");
    }

    public static void dispatchTouch(MotionEvent event) {
        log("dispatchTouch " + event.getAction());
    }

    public static void onActivityResumed(Activity activity) {
        log("onActivityResumed");
    }

    public static void onActivityPaused(Activity activity) {
        log("onActivityPaused");
    }

    public static void onActivityDestroy(Activity activity) {
        log("onActivityDestroy");
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        log("onActivityResult " + requestCode + " " + resultCode);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        log("onRequestPermissionsResult " + requestCode);
    }

    public static boolean hasRewardAd() {
        return got("hasRewardAd", rewardReady);
    }

    public static boolean hasCachedInterstitial() {
        return got("hasCachedInterstitial", cachedInterstitial);
    }

    public static boolean canLoadReward() {
        return got("canLoadReward", rewardLoadable);
    }

    public static boolean isInterstitialReady() {
        return got("isInterstitialReady", interstitialReady);
    }

    public static boolean isSuppressed() {
        return got("isSuppressed", suppressed);
    }

    public static boolean shouldShowOnResume() {
        return got("shouldShowOnResume", showOnResume);
    }

    public static boolean canShowSplash() {
        return got("canShowSplash", splashReady);
    }

    public static int getRewardThreshold() {
        return got("getRewardThreshold", rewardThreshold);
    }

    public static int getInterstitialThreshold() {
        return got("getInterstitialThreshold", interstitialThreshold);
    }

    public static int getLoadTimeout() {
        return got("getLoadTimeout", loadTimeout);
    }

    public static long getAdIntervalMs() {
        return got("getAdIntervalMs", adIntervalMs);
    }

    public static long getLastShowTime() {
        return got("getLastShowTime", lastShowTime);
    }
}
