package com.unity3d.player.util;

import com.unity3d.player.UnityPlayer;

/**
 * Answers Unity's C# scripts.
 */
public class InteractiveUtil {
    /** The game object whose script receives this plugin's messages. */
    private static final String GAME_OBJECT = "AndroidBridge";

    public static void SendUnityMsg(String method, String message) {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, method, message);
    }
}
