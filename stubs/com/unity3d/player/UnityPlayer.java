/*
 * Stand-in for Unity's UnityPlayer (the engine is not rebuilt): UnitySendMessage logs each message
 * and keeps it in messages, where a run or a test reads it as the game object's script would.
 */
package com.unity3d.player;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class UnityPlayer {
    /** Each message as {gameObject, method, message}, oldest first. */
    public static final BlockingQueue<String[]> messages = new LinkedBlockingQueue<>();

    public static void UnitySendMessage(String gameObject, String method, String message) {
        System.out.println("UnitySendMessage(" + gameObject + ", " + method + ", " + message + ")");
        messages.add(new String[] {gameObject, method, message});
    }
}
