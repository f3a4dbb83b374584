/*
 * Stand-in for the ad SDK's constants (the SDK is served by no registry here); the values are
 * this stand-in's own.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int INTERACTION_TYPE_BROWSER = 1;
    public static final int INTERACTION_TYPE_DOWNLOAD = 2;
    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 2;
    public static final int TITLE_BAR_THEME_DARK = 1;
    public static final int NETWORK_STATE_WIFI = 1;
}
