// Stand-in for the ad SDK's callback of the same name; the real SDK is an ad service and is not rebuilt.
package adsdk.common.callback;

public interface LaunchCallback {
    void onLaunch();
}
