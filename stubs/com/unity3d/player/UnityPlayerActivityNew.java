// Stand-in for the Unity engine's player activity; the engine is not rebuilt.
// A plain solid-colour view stands where the game's surface would be.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class UnityPlayerActivityNew extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View surface = new View(this);
        surface.setBackgroundColor(0xFF1E6FD9);
        setContentView(surface);
    }
}
