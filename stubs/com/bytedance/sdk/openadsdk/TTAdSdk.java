/*
 * Stand-in for the ad SDK's entry point (the SDK is served by no registry here). init keeps the
 * settings and logs the app id; there is no ad server.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {
    private static TTAdConfig s_config;
    private static final TTAdManager s_manager = new TTAdManager();

    public static void init(Context context, TTAdConfig config) {
        s_config = config;
        Log.d("TTAdSdk", "init, app id: " + config.appId);
    }

    public static TTAdManager getAdManager() {
        return s_manager;
    }
}
