package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.unity3d.player.util.Util;

import example.login.LoginServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        // After Robolectric's setup, which installs Conscrypt, or the server's handshakes fail.
        LoginServer.start();
        // Drops any message left by an earlier test, such as a late reply, so next reads only this
        // test's.
        UnityPlayer.messages.clear();
        // The application and not an activity, so this alone never sets MainActivity.activity.
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // The static would otherwise carry an activity into later tests;
        // isVpnFlagsAProxyOrAConnectedVpn builds its own first.
        MainActivity.activity = null;
    }

    /** The next message that Unity receives; it must be for method. */
    private static String next(String method) throws InterruptedException {
        // Waits up to 20 s because replies arrive from worker threads; the entry is {gameObject,
        // method, message}.
        String[] message = UnityPlayer.messages.poll(20, TimeUnit.SECONDS);
        assertNotNull("no message for " + method, message);
        assertEquals(method, message[1]);
        return message[2];
    }

    private void setAndroidId(String id) {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    @Test
    public void startSetsTheActivityThatIsVpnReads() {
        MainActivity started = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(started, MainActivity.activity);
    }

    @Test
    public void setAndroidIdSendsTheDevicesId() throws Exception {
        setAndroidId("a1b2c3");
        Util.setAndroidID(context);
        assertEquals("a1b2c3", next("SetAndroidID"));
    }

    @Test
    public void guestLoginSendsTheOpenid() throws Exception {
        setAndroidId("guest-device");
        Util.reqGenerateOID(context, "");
        // Only non-emptiness is checked, since the openid is derived from the android_id on the
        // server.
        assertFalse(next("SetMessage").isEmpty());
    }

    @Test
    public void guestLoginFailuresSendEmpty() throws Exception {
        Util.reqGenerateOID(context, "");   // no android_id: the server refuses
        assertEquals("", next("SetMessage"));
        setAndroidId("guest-device");
        Util.reqGenerateOID(context, null);  // no bindId at all
        assertEquals("", next("SetMessage"));
    }

    @Test
    public void googleBindSendsState1WithTheOpenid() throws Exception {
        setAndroidId("bind-device");
        Util.reqGenerateOID(context, "g-bind");
        JSONObject reply = new JSONObject(next("SetMessage"));
        // State 1 is the expected result of a first, successful bind.
        assertEquals(1, reply.getInt("state"));
        assertFalse(reply.getString("googleId").isEmpty());
    }

    @Test
    public void bindFailuresSendStates2And3AndMinus1() throws Exception {
        setAndroidId("first-device");
        // The server binds g-taken to first-device; the second device then gets code 409, expected
        // as state 2.
        Util.reqGenerateOID(context, "g-taken");
        JSONObject first = new JSONObject(next("SetMessage"));
        setAndroidId("second-device");
        Util.reqGenerateOID(context, "g-taken");
        JSONObject second = new JSONObject(next("SetMessage"));
        assertEquals(2, second.getInt("state"));
        // The server derives the openid from the googleId alone, so a refused bind still returns
        // the same openid.
        assertEquals(first.getString("googleId"), second.getString("googleId"));

        setAndroidId(null);  // the server's refusal carries no openid
        Util.reqGenerateOID(context, "g-other");
        assertEquals("{\"state\":3,\"googleId\":\"\"}", next("SetMessage"));

        // No server context matches this path, so the reply is not a login answer; the expected
        // result is state -1 with an empty googleId.
        Util.bindGoogle("https://login.example/login/unserved", new JSONObject());
        assertEquals("{\"state\":-1,\"googleId\":\"\"}", next("SetMessage"));
    }

    @Test
    public void isVpnFlagsAProxyOrAConnectedVpn() throws Exception {
        // isVpn reads MainActivity.activity, which tearDown cleared, so an activity is started
        // first.
        Robolectric.buildActivity(MainActivity.class).setup();
        Util.isVpn();
        assertEquals("false", next("SetVpnFlag"));

        // With no VPN network registered yet, the expected "true" comes from the proxy properties
        // alone.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "8080");
        try {
            Util.isVpn();
            assertEquals("true", next("SetVpnFlag"));
        } finally {
            // Cleared in finally so the VPN check below and later tests see no proxy.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }

        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        // The proxy is gone by now, so the expected "true" comes from this connected TYPE_VPN
        // network alone.
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_VPN, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_VPN, 0, true,
                NetworkInfo.State.CONNECTED));
        Util.isVpn();
        assertEquals("true", next("SetVpnFlag"));
    }
}
