package com.lorvavo.game;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.Toast;

import java.nio.charset.StandardCharsets;
import java.util.Random;

import adsdk.common.callback.AdCloseCallback;
import adsdk.common.util.TextTransform;
import adsdk.core.AdSdk;
import com.lorvavo.android.DebugLog;

public class AdController {
    private static String adKey = "";
    private static String adSecondKey = "";
    private static boolean paused;
    private static boolean adLoading;
    private static boolean rewardRequested;
    private static int failCount;
    private static double loadTimeoutMs = 48000L;
    private static long defaultIntervalMs = 16000;
    private static RewardCallback pendingCallback;
    private static Activity activity;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    // Checks every second whether too much time has passed since the last ad was shown
    private static final Runnable watchdog = new Runnable() {
        @Override
        public void run() {
            try {
                long lastShowTime = AdSdk.getLastShowTime();
                if (!AdController.isAdSuppressed() && !AdController.paused && lastShowTime > 0 && System.currentTimeMillis() - lastShowTime > AdController.loadTimeoutMs + (AdController.failCount * 1000L)) {
                    AdController.retryAd();
                }
                AdController.handler.postDelayed(AdController.watchdog, 1000L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public interface RewardCallback {
        void onResult(boolean success);
    }

    private static void tryShowRandomAd() {
        int randomVal = new Random().nextInt(100);
        if (!isAdSuppressed() && AdSettings.isAdEnabled()) {
            showAdForRoll(randomVal);
        } else {
            loadAd("");
        }
    }

    public static void onActivityResumed(Activity activity) {
        AdSdk.onActivityResumed(activity);
        paused = false;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (AdSdk.shouldShowOnResume() && !isAdSuppressed() && AdSdk.canShowSplash()) {
                showSplashInterstitial();
            }
        }, 1000L);
    }

    public static void showRewardVideo() {
        rewardRequested = true;
        if (!AdSdk.hasRewardAd()) {
            notifyRewardResult(false);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (AdController.rewardRequested) {
                        Toast.makeText(AdController.activity, "暂无广告", Toast.LENGTH_SHORT).show();
                    }
                }
            }, 500L);
        } else if (AdSdk.hasCachedInterstitial()) {
            AdSdk.showCachedAd("");
        } else if (isAdSuppressed() || !AdSdk.canLoadReward()) {
            notifyRewardResult(false);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (AdController.rewardRequested) {
                        Toast.makeText(AdController.activity, "暂无广告", Toast.LENGTH_SHORT).show();
                    }
                }
            }, 500L);
        } else {
            adLoading = true;
            loadAd("gameEvent");
        }
    }

    public static void showRewardVideoWithCallback(RewardCallback callback) {
        pendingCallback = callback;
        showRewardVideo();
    }

    private static void notifyRewardResult(final boolean success) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (AdController.pendingCallback != null) {
                    AdController.pendingCallback.onResult(success);
                }
                AdController.adLoading = false;
                AdController.pendingCallback = null;
                if (TextUtils.isEmpty(AdController.adKey)) {
                    AdController.loadConfigKeys();
                }
                AdSettings.reportAdResult(AdController.adKey, AdController.adSecondKey, success);
                if (AdController.rewardRequested && success) {
                    Toast.makeText(AdController.activity, "观看广告成功", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public static void showSplashInterstitial() {
        if (!isAdSuppressed() && !AdSettings.isSplashDisabled()) {
            AdSdk.showSplashAd(activity, new AdCloseCallback() {
                @Override
                public void onClosed() {
                }
            });
        }
    }

    public static void forwardTouchEvent(MotionEvent event) {
        AdSdk.dispatchTouch(event);
    }

    private static void retryAd() {
        if (!isAdSuppressed()) {
            failCount++;
            tryShowRandomAd();
            AdSdk.onAdRetry();
        }
    }

    public static void initAds(Activity activity) {
        AdController.activity = activity;
        refreshTimeout();
        AdSdk.init(activity, (result, source) -> {
            if (source.equals("REWARDVIDEO")) {
                notifyRewardResult(result == 1);
            } else if (source.equals("INTERSTITIAL") || source.equals("NATIVE")) {
                if (isRewardPending()) {
                    notifyRewardResult(true);
                }
                retryInterstitial();
            }
        }, new String[]{"2.2", "-1", "81", "-1", "160"}, null);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!isAdSuppressed()) {
                showInterstitial();
            }
        }, 6000L);
    }

    public static void showInterstitialAd(String slot) {
        startAdTimer(slot);
        DebugLog.log("showInter: " + slot);
        if (!isAdSuppressed()) {
            if ("interExit".equals(slot)) {
                if (!AdSettings.isExitAdDisabled()) {
                    triggerAdEvent("");
                    return;
                }
                return;
            }
            if (AdSdk.isInterstitialReady()) {
                tryShowRandomAd();
            } else {
                showInterstitial();
            }
        }
    }

    public static void showInterstitial() {
        if (isAdSuppressed()) {
            return;
        }
        if (AdSettings.isInterstitialBlocked(activity)) {
            return;
        }
        AdSdk.showInterstitialNow("");
    }

    // Builds both keys from their encoded byte forms on first use
    private static void loadConfigKeys() {
        byte[] keyBytes = {112, 98, 122, 45, 104, 97, 118, 103, 108, 56, 113, 45, 99, 121, 110, 108, 114, 101, 45, 72, 97, 118, 103, 108, 79, 101, 118, 113, 116, 114};
        byte[] secondBytes = {98, 97, 69, 114, 106, 110, 101, 113, 73, 118, 113, 114, 98, 80, 98, 122, 99, 121, 114, 103, 114};
        adKey = new String(keyBytes, StandardCharsets.UTF_8);
        adSecondKey = new String(secondBytes, StandardCharsets.UTF_8);
        adKey = TextTransform.transform(adKey);
        adSecondKey = TextTransform.transform(adSecondKey);
    }

    public static void onActivityDestroy(Activity activity) {
        AdSdk.onActivityDestroy(activity);
    }

    public static void onActivityPause(Activity activity) {
        AdSdk.onActivityPaused(activity);
        paused = true;
    }

    public static void onBackPressedAd() {
        if (AdSettings.isAdEnabled()) {
            showInterstitialAd("interExit");
            new Handler(Looper.getMainLooper()).postDelayed(() -> AdSdk.showExitAd(activity), 500L);
        }
    }

    private static void showAdForRoll(int rollResult) {
        int rewardThreshold = AdSdk.getRewardThreshold();
        int interThreshold = AdSdk.getInterstitialThreshold();
        if (rollResult < rewardThreshold) {
            showRewardVideo();
            rewardRequested = false;
        } else if (rollResult < interThreshold) {
            loadAd("gameEvent");
        } else {
            triggerAdEvent("");
        }
    }

    private static void refreshTimeout() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                int timeout = AdSdk.getLoadTimeout();
                if (timeout > 0) {
                    AdController.loadTimeoutMs = timeout;
                    if (AdController.loadTimeoutMs > 0.0d) {
                        AdController.handler.removeCallbacks(AdController.watchdog);
                        AdController.handler.postDelayed(AdController.watchdog, 1000L);
                    }
                }
            }
        }, 16000L);
    }

    private static boolean isRewardPending() {
        return adLoading;
    }

    public static boolean hasCachedAd() {
        return AdSdk.hasCachedInterstitial();
    }

    public static void triggerAdEvent(String slot) {
        AdSdk.fireEvent(slot);
    }

    private static void retryInterstitial() {
        if (isAdSuppressed()) {
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                AdController.showInterstitial();
            }
        }, 500L);
    }

    public static void loadAd(String slot) {
        AdSdk.requestAd(slot);
    }

    private static void startAdTimer(String slot) {
        long interval = AdSdk.getAdIntervalMs();
        if (interval <= 0) {
            interval = defaultIntervalMs;
        }
        if (isAdSuppressed()) {
            AdSdk.scheduleTimer(30000L);
        } else {
            AdSdk.scheduleTimer(interval);
        }
    }

    public static boolean isAdSuppressed() {
        return AdSdk.isSuppressed();
    }

    public static void preloadAds() {
        AdSdk.preload();
    }
}
