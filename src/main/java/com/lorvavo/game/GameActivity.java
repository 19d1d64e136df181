package com.lorvavo.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.lorvavo.android.DuckActivity;

public class GameActivity extends DuckActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        AdSettings.init(this);
        DuckApp.instance.initSdk();
        super.onCreate(savedInstanceState);
        AdController.initAds(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        AdController.forwardTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void startActivity(Intent intent) {
        String uri = intent.getDataString();
        if (uri != null && (uri.startsWith("http") || uri.startsWith("market"))) {
            return;
        }
        super.startActivity(intent);
    }

    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return super.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }
        return super.registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        AdController.onActivityDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        AdController.onActivityPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AdController.onActivityResumed(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AdController.onBackPressedAd();
            return true;
        }
        return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME || super.onKeyDown(keyCode, event);
    }
}
