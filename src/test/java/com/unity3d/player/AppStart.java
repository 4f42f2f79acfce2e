package com.unity3d.player;

import android.provider.Settings;

import com.unity3d.player.util.Util;

import example.login.LoginServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app on Robolectric with the login stand-in, then does Unity's part as its C# scripts
 * would; UnityPlayer prints each message that comes back. The README gives the command:
 * -Dandroid.id sets the device's ANDROID_ID, -Dgoogle.ids is a comma-separated list of Google ids
 * to log in with, an empty one being a guest login.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void run() throws Exception {
        LoginServer.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID,
                System.getProperty("android.id"));
        Util.setAndroidID(activity);
        awaitReply();
        Util.isVpn();
        awaitReply();
        for (String googleId : System.getProperty("google.ids", "").split(",", -1)) {
            Util.reqGenerateOID(activity, googleId);
            awaitReply();
        }
    }

    private static void awaitReply() throws InterruptedException {
        if (UnityPlayer.messages.poll(20, TimeUnit.SECONDS) == null) {
            System.out.println("no reply within 20 s");
        }
    }
}
