/*
 * Stand-in for the ad SDK's loader (the SDK is served by no registry here). There is no ad
 * server: each load answers on the main thread after the call returns, with onError for a null or
 * empty code id and otherwise with one ad made from the slot. Each load logs its code id.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    private static final int ERROR_NO_CODE_ID = -1;
    private static final int BANNER_COLOR = Color.rgb(30, 136, 229);
    private static final int INTERSTITIAL_COLOR = Color.rgb(67, 160, 71);

    public interface ErrorListener {
        void onError(int code, String message);
    }

    public interface NativeExpressAdListener extends ErrorListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface SplashAdListener extends ErrorListener {
        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoCached();

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoCached();

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    private final Context m_context;
    private final Handler m_handler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        m_context = context;
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        answer("banner", slot, listener, () -> listener.onNativeExpressAdLoad(
                Collections.singletonList(new TTNativeExpressAd(m_context, slot, BANNER_COLOR))));
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        answer("interstitial", slot, listener, () -> listener.onNativeExpressAdLoad(
                Collections.singletonList(new TTNativeExpressAd(m_context, slot, INTERSTITIAL_COLOR))));
    }

    /**
     * The timeout argument is ignored in this stub and onTimeout is never called, unlike the SDK,
     * which reports onTimeout when a splash does not load within that time.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        answer("splash", slot, listener, () -> listener.onSplashAdLoad(new TTSplashAd(m_context)));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        answer("reward video", slot, listener, () -> {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
            listener.onRewardVideoCached();
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        answer("full-screen video", slot, listener, () -> {
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            listener.onFullScreenVideoCached();
        });
    }

    private void answer(String kind, AdSlot slot, ErrorListener listener, Runnable load) {
        Log.d("TTAdNative", "load " + kind + ", code id: " + slot.codeId);
        m_handler.post(() -> {
            if (slot.codeId == null || slot.codeId.isEmpty()) {
                listener.onError(ERROR_NO_CODE_ID, "no code id");
            } else {
                load.run();
            }
        });
    }
}
