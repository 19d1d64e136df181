package com.lorvavo.game;

import android.app.Application;
import android.content.Context;

import adsdk.common.util.SdkBootstrap;
import adsdk.core.AdSdk;

public class DuckApp extends Application {
    public static DuckApp instance;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        SdkBootstrap.init(this, new String[]{"hz/hztnzr"});
    }

    public void initSdk() {
        celb.DuckApp.getInstance().initApp(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AdSdk.onAppCreate(instance);
    }
}
