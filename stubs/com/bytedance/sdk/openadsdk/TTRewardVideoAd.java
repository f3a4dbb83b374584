/*
 * Stand-in for the ad SDK's reward video (the SDK is served by no registry here). There is no
 * player: a show plays through on the main looper and grants the slot's reward.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    private final AdSlot m_slot;
    private RewardAdInteractionListener m_listener;

    TTRewardVideoAd(AdSlot slot) {
        m_slot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        m_listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            m_listener.onAdShow();
            m_listener.onVideoComplete();
            m_listener.onRewardVerify(true, m_slot.rewardAmount, m_slot.rewardName);
            m_listener.onAdClose();
        });
    }
}
