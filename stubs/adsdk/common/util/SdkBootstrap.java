// Stand-in for the ad SDK's bootstrap; the real SDK is an ad service and is not rebuilt. It logs the call.
package adsdk.common.util;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class SdkBootstrap {
    public static void init(Context context, String[] args) {
        Log.i("SdkBootstrap", "init " + Arrays.toString(args));
    }
}
