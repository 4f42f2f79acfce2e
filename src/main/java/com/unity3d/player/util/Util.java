/*
 * Asks the server for a login id for this device and reports the outcome, along with the Android
 * ID and a proxy/VPN flag, through InteractiveUtil.SendUnityMsg. reqGenerateOID first waits for
 * IdentifyUtil.getGAID to call back. It then puts the Android ID, the device info and the callback
 * value into one JSONObject and posts it with HttpReqUtil.postReq: to touristId when bindId is
 * empty, to bindGoogle otherwise. Both response handlers read code and message, parse message
 * again as JSON to reach openid, and report on the SetMessage channel. isVpn combines a
 * system-proxy check with a VPN-network check and sends the result on SetVpnFlag.
 */
package com.unity3d.player.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.unity3d.player.MainActivity;
import com.unity3d.player.callback.TaskCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class Util {

    private static String TAG = "Util";
    public static void reqGenerateOID(Context context, String bindId) {
        IdentifyUtil iu = new IdentifyUtil(context);
        // The request is built only inside this callback, so it is posted after the GAID lookup
        // completes. The callback value is stringified, so a null result becomes the text "null".
        iu.getGAID(new TaskCallback() {
            @Override
            public void complete(Object param) {
                JSONObject params = new JSONObject();
                try {
                    params.put("android_id", iu.getAndroidID());
                    params.put("device_info", iu.getDeviceInfo());
                    params.put("gaid", String.valueOf(param));
                    params.put("googleId", bindId);
                    // bindId must be non-null here; a null throws a NullPointerException, which
                    // the catch below reports as an empty SetMessage.
                    if (bindId.equals("")){
                        //为空按游客登陆
                        Log.i(TAG, "complete: 进行游客请求");
                        touristId("https://login.example/login/device",params);
                    }else {
                        bindGoogle("https://login.example/login/device-bind",params);
                    }

                } catch (Exception e) {
                    // Any exception while building or dispatching the request is reported as an
                    // empty string on SetMessage.
                    Log.i(TAG, "reqGenerateOID_Exception: " + e.getMessage());
                    InteractiveUtil.SendUnityMsg("SetMessage","");
                }
            }
        });

    }

    /**
     * Posts params and sends JSON {state, googleId} on SetMessage. state is 1 when code is 200, 2
     * for any other code, 3 when the reply or its message fails to parse, and -1 when param is
     * null.
     */
    public static void bindGoogle(String url, JSONObject params){
        HttpReqUtil.postReq(url, params, new TaskCallback() {
            @Override
            public void complete(Object param) {
                if (param!=null){
                    JSONObject json = new JSONObject();
                    try {
                        JSONObject jsonObject = new JSONObject(String.valueOf(param));
                        Object code = jsonObject.get("code");
                        Object info = jsonObject.get("message");
                        Log.i(TAG, "complete: 绑定google,info="+info.toString()+"code="+code);
                        // code is compared as text, so a numeric 200 and the string "200" both
                        // count as success.
                        if (String.valueOf(code).equals("200")){
                            jsonObject = new JSONObject(String.valueOf(info));
                            String gid = (String) jsonObject.get("openid");//成功的openid
                            json.put("state",1);//成功
                            json.put("googleId",gid);
                        }else {
                            // A non-200 reply is still expected to carry message JSON with an
                            // openid; without one, the JSONException path reports state 3.
                            jsonObject = new JSONObject(String.valueOf(info));
                            String gid = (String) jsonObject.get("openid");//失败的openid
                            json.put("state",2);//失败
                            json.put("googleId",gid);
                        }
                    } catch (JSONException e) {
                        Log.i(TAG, "reqGenerateOID_Exception: " + e.getMessage());
                        // Starts from a fresh object so the state-3 reply never carries fields set
                        // before the parse failed.
                        json = new JSONObject();
                        try {
                            json.put("state",3);//失败
                            json.put("googleId","");
                        } catch (JSONException e2) {
                            Log.i(TAG, "JSONException: msg="+e2.getMessage());
                        }
                    } finally {
                        // The send sits in finally, so it also runs when the openid cast throws;
                        // json is then still empty and "{}" is sent.
                        InteractiveUtil.SendUnityMsg("SetMessage",json.toString());
                    }
                }else {
                    JSONObject json = new JSONObject();
                    try {
                        json.put("state",-1);//失败
                        json.put("googleId","");
                    } catch (JSONException e) {
                        Log.i(TAG, "JSONException: msg="+e.getMessage());
                    }
                    InteractiveUtil.SendUnityMsg("SetMessage",json.toString());
                }
            }
        });
    }

    /**
     * Unlike bindGoogle, sends the bare openid on success. A non-200 code, a parse failure and a
     * null reply all send the same empty string, so the receiver cannot tell them apart.
     */
    public static void touristId(String url, JSONObject params){
        HttpReqUtil.postReq(url, params, new TaskCallback() {
            @Override
            public void complete(Object param) {
                if (param!=null){
                    try {
                        Log.i(TAG, "complete: 当前param="+param);
                        JSONObject jsonObject = new JSONObject(String.valueOf(param));
                        Object code = jsonObject.get("code");
                        Object info = jsonObject.get("message");
                        if (String.valueOf(code).equals("200")){
                            // message holds JSON text, so it is parsed a second time to read
                            // openid.
                            jsonObject = new JSONObject(String.valueOf(info));
                            String openid = (String) jsonObject.get("openid");
                            Log.i(TAG, "complete: 发送给unity");
                            InteractiveUtil.SendUnityMsg("SetMessage",openid);
                        }else {
                            InteractiveUtil.SendUnityMsg("SetMessage","");
                        }
                    } catch (JSONException e) {
                        Log.i(TAG, "reqGenerateOID_Exception: " + e.getMessage());
                        InteractiveUtil.SendUnityMsg("SetMessage","");
                    }
                }else {
                    InteractiveUtil.SendUnityMsg("SetMessage","");
                }
            }
        });
    }

    public static void setAndroidID(Context activity) {
        // Reads ANDROID_ID from secure settings and passes it on SetAndroidID without checking for
        // null.
        String android_id = Settings.Secure.getString(activity.getContentResolver(),//获取android_id
                Settings.Secure.ANDROID_ID);
        InteractiveUtil.SendUnityMsg("SetAndroidID",android_id);
    }

    public static void isVpn(){
        // MainActivity.activity must be set before this call. The flag is "false" only when there
        // is neither a proxy nor a connected VPN.
        ConnectivityManager manager = (ConnectivityManager) MainActivity.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!isWifiProxy(MainActivity.activity) && !checkVPN(manager)){
            InteractiveUtil.SendUnityMsg("SetVpnFlag","false");
        }else {
            InteractiveUtil.SendUnityMsg("SetVpnFlag","true");
        }
    }
    /**
     * 判断是否使用代理上网
     */
    @SuppressWarnings("deprecation")
    private static boolean isWifiProxy(Context context) {
        // From API 14, the proxy is read from the JVM properties http.proxyHost and
        // http.proxyPort; older releases use android.net.Proxy.
        final boolean IS_ICS_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        String proxyAddress;
        int proxyPort;
        if (IS_ICS_OR_LATER) {
            proxyAddress = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));
        }else {
            proxyAddress = Proxy.getHost(context);
            proxyPort = Proxy.getPort(context);
        }
        return (!TextUtils.isEmpty(proxyAddress)) && (proxyPort != -1);
    }

    /**
     * 判断是否连接VPN
     */
    private static boolean checkVPN(ConnectivityManager connectivityManager) {
        // getNetworkInfo returns null when the device has no VPN network entry, and that case is
        // treated as not connected.
        final NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN);
        if (networkInfo == null) {
            return false;
        }
        return networkInfo.isConnected();
    }
}
