package com.lorvavo.android;

import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivityNew;

public class DuckActivity extends UnityPlayerActivityNew {

    private native void attach(Object obj);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        System.loadLibrary("jpg-mv2");
        attach(this);
        super.onCreate(savedInstanceState);
    }
}
