package com.telvinex.ygcs.ads;

/**
 * Hands ad events from the platform classes back to the script side.
 */
public class ADActivityManager {
    public static void callbackTS(String cmdType, String adStatus, String platform, String adNode) {
        GameAdsManager.getInstance().javaAdsNotifyState(platform, cmdType, adStatus, adNode);
    }
}
