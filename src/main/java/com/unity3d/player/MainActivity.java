package com.unity3d.player;

import android.os.Bundle;

/**
 * The launcher activity: Unity's player activity, kept in a static for the plugin's static calls.
 */
public class MainActivity extends UnityPlayerActivity {
    public static MainActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
    }
}
