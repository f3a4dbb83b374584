/*
 * Stand-in for the ad SDK's express ad (the SDK is served by no registry here), used for banners
 * and interstitials. Its view is a solid placeholder of the slot's express size in dp; it is never
 * of the download type and offers no dislike dialog.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    private final View m_view;
    private final AdSlot m_slot;
    private ExpressAdInteractionListener m_listener;

    TTNativeExpressAd(Context context, AdSlot slot, int color) {
        m_slot = slot;
        float density = context.getResources().getDisplayMetrics().density;
        m_view = new View(context);
        m_view.setBackgroundColor(color);
        m_view.setMinimumWidth((int) (slot.expressWidth * density));
        m_view.setMinimumHeight((int) (slot.expressHeight * density));
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        m_listener = listener;
    }

    public void setSlideIntervalTime(int intervalTime) {
        Log.d("TTNativeExpressAd", "slide interval: " + intervalTime + " ms");
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void render() {
        m_listener.onRenderSuccess(m_view, m_slot.expressWidth, m_slot.expressHeight);
    }

    public void showInteractionExpressAd(Activity activity) {
        m_listener.onAdShow(m_view, getInteractionType());
    }
}
