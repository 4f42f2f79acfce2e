package com.unity3d.player.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.unity3d.player.callback.TaskCallback;

/**
 * Reads the ids that identify this device to the login server.
 */
public class IdentifyUtil {
    private static final String TAG = "IdentifyUtil";
    private final Context context;

    public IdentifyUtil(Context context) {
        this.context = context;
    }

    public String getAndroidID() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getDeviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                + " (SDK " + Build.VERSION.SDK_INT + ")";
    }

    /** The advertising id may not be read on the main thread; callback gets it, or null on failure. */
    public void getGAID(TaskCallback callback) {
        new Thread(() -> {
            String gaid = null;
            try {
                gaid = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
            } catch (Exception e) {
                Log.i(TAG, "getGAID_Exception: " + e.getMessage());
            }
            callback.complete(gaid);
        }).start();
    }
}
