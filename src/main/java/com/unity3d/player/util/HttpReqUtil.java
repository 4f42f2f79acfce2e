/*
 * Sends a JSON object as a POST body on a new thread and hands the reply body, or null, to a
 * TaskCallback, which therefore runs on that worker thread and not on the caller's. The connect
 * and the read each give up after 10 seconds.
 */
package com.unity3d.player.util;

import android.util.Log;

import com.unity3d.player.callback.TaskCallback;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts JSON to the login server off the main thread.
 */
public class HttpReqUtil {
    private static final String TAG = "HttpReqUtil";

    /** callback gets the reply's body on HTTP 200, and null on any other status or error. */
    public static void postReq(String url, JSONObject params, TaskCallback callback) {
        // The thread is started and never joined, so postReq returns before the request goes out.
        new Thread(() -> {
            String reply = null;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setRequestMethod("POST");
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(params.toString().getBytes(StandardCharsets.UTF_8));
                }
                int status = conn.getResponseCode();
                if (status == HttpURLConnection.HTTP_OK) {
                    StringBuilder body = new StringBuilder();
                    try (BufferedReader in = new BufferedReader(
                            new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8))) {
                        // readLine drops line breaks, so a body of "a\nb" reaches the callback as
                        // "ab".
                        for (String line; (line = in.readLine()) != null; ) {
                            body.append(line);
                        }
                    }
                    reply = body.toString();
                } else {
                    Log.i(TAG, "postReq: HTTP " + status + " from " + url);
                }
                conn.disconnect();
            } catch (Exception e) {
                // Any failure, such as a malformed URL, a refused connection or a timeout, lands
                // here and leaves reply null.
                Log.i(TAG, "postReq_Exception: " + e.getMessage());
            }
            // This sits outside the try, so the callback runs once whether the request succeeded
            // or failed; an exception it throws ends the worker thread.
            callback.complete(reply);
        }).start();
    }
}
