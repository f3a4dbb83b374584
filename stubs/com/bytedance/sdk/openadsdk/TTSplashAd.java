/*
 * Stand-in for the ad SDK's splash ad (the SDK is served by no registry here). Its view is a
 * solid placeholder; once the listener is set it reports onAdShow, and onAdTimeOver when its
 * countdown ends on the main looper.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTSplashAd {
    private static final long COUNTDOWN_MS = 3000;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final View m_view;

    TTSplashAd(Context context) {
        m_view = new View(context);
        m_view.setBackgroundColor(Color.rgb(251, 140, 0));
    }

    public View getSplashView() {
        return m_view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        listener.onAdShow(m_view, TTAdConstant.INTERACTION_TYPE_BROWSER);
        new Handler(Looper.getMainLooper()).postDelayed(listener::onAdTimeOver, COUNTDOWN_MS);
    }
}
