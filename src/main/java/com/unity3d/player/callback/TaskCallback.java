package com.unity3d.player.callback;

/**
 * Receives the result of a task that runs off the main thread; null means the task failed.
 */
public interface TaskCallback {
    void complete(Object param);
}
