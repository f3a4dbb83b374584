/*
 * Connects the game's banner, interstitial, splash, rewarded-video and full-screen-video requests
 * to the TTAdNative ad SDK, building on GameAdsBase, which supplies the activity and the view
 * containers. init must run first. It calls initAD, which starts the SDK once through
 * TTAdManagerHolder and creates mTTAdNative and the reward queue that every show and load method
 * uses. Rewarded ads are preloaded into m_loadAdList and played from its head. Interstitials are
 * fetched by one showIAD call and displayed by the next. Splash, rewarded and full-screen events
 * are reported to the game through ADActivityManager.callbackTS under "playVideoAd_cb".
 */
package com.telvinex.ygcs.ads.csj;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.MainThread;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.telvinex.ygcs.AppActivity;
import com.telvinex.ygcs.ads.ADActivityManager;

import java.util.ArrayList;
import java.util.List;

public class GameAdsJRTT extends GameAdsBase {
    private static final String TAG = "GameAdsJRTT";
    /**
     * Created once in initAD; every load call goes through it, so calling a show or load method
     * before init throws a NullPointerException.
     */
    private TTAdNative mTTAdNative;
    /**
     * Set each time a full-screen ad finishes loading; hasPreloadAD("full_video") reports true
     * from then on, because nothing shown here clears it.
     */
    private TTFullScreenVideoAd mttFullVideoAd;
    private TTRewardVideoAd mttRewardVideoAd = null; //视频广告资源
    private static final int AD_TIME_OUT = 2000;
    private static final int MSG_GO_MAIN = 1;
    /**
     * FIFO queue of loaded rewarded ads: refreshVideoAd appends to the tail and showLoadedVideo
     * takes index 0. It is created in initAD or resetIds, whichever runs first.
     */
    private List<TTRewardVideoAd> m_loadAdList = null;
    /**
     * Slot id from the last showVideo call, reused by showLoadedVideo whenever it must request
     * another ad.
     */
    private String m_native_posid = "";
    private String m_native_useposid = "";
    /**
     * Set when a show was asked for with an empty queue, so that the next onRewardVideoAdLoad
     * plays the ad at once; cleared as soon as an ad is shown.
     */
    public boolean m_load_show_video = false;
    private TTAdDislike mTTAdDislike;
    /**
     * Interstitial that has loaded and waits for the next showIAD call; static, so it is shared by
     * all instances.
     */
    public static TTNativeExpressAd m_load_iad;
    /**
     * Slot of the interstitial request in flight; while it is non-null, showIAD starts no second
     * request. It is cleared on error, on an empty result and on a successful load.
     */
    public static AdSlot m_now_iad;

    TTNativeExpressAd m_bannerv;
    /**
     * Screen width in pixels, converted to dp for the banner slot width.
     */
    private int windowWidth = 0;
    /**
     * Banner container height in pixels, 9% of screen height truncated; e.g. a 1920 px screen
     * gives 172.8, cast to 172.
     */
    private int bannerHeight = 0;

    @Override
    public boolean init(AppActivity act, String adsPlatform) {
        // The base class always gets "jrtt", whatever adsPlatform holds.
        super.init(act, "jrtt");
        initAD();
        return true;
    }

    /**
     * Measures the display, then initialises the SDK and creates the native loader only while
     * mTTAdNative is null, so a repeated call re-measures but does not re-create them.
     */
    public void initAD() {
        windowWidth = m_activity.getWindowManager().getDefaultDisplay().getWidth();
        bannerHeight = (int) (m_activity.getWindowManager().getDefaultDisplay().getHeight() * 0.09);

        if (mTTAdNative == null) {
            TTAdManagerHolder.init(m_activity, AdsConfig.jrtt_appid);
            mTTAdNative = TTAdManagerHolder.getInstance().createAdNative(m_activity);
            m_loadAdList = new ArrayList<TTRewardVideoAd>();

        }
    }

    @Override
    public void resetIds(String appId, String splashPosId, String videoPosId) {
        // The queue is created here as well, so it exists even if resetIds runs before initAD.
        super.resetIds(appId, splashPosId, videoPosId);
        TTAdManagerHolder.resetId(m_activity, appId);
        if (m_loadAdList == null) {
            m_loadAdList = new ArrayList<TTRewardVideoAd>();
        }
        Log.i(TAG, "resetIds。。 " + appId + ",ads_video_posid:" + ads_video_posid);
    }

    /**
     * Multiplies by screen density and adds 0.5 before the int cast, which rounds to nearest; e.g.
     * 10 dp at density 2.625 gives 26.25 + 0.5 = 26.75, then 26.
     */
    public int dp2px(float f) {
        return (int) ((m_activity.getResources().getDisplayMetrics().density * f) + 0.5f);
    }

    /**
     * Inverse of dp2px with the same rounding; e.g. 1080 px at density 2.75 gives 392.73 + 0.5,
     * then 393.
     */
    public int px2dp(float f) {
        return (int) (f / m_activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    //banner begin
    @Override
    public void showBanner(String jrttbannerId, String customData) {
        // The banner spans the full screen width in dp, with a requested height of 55 dp.
        int dpWidth = px2dp(windowWidth);

        AdSlot adSlot = new AdSlot.Builder().setCodeId(jrttbannerId).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(dpWidth, 55f).setImageAcceptedSize(640, 320).build();

        //加载广告监听
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                m_bannerv = ads.get(0);
                // The carousel interval comes from AdsConfig.banner_time as text, so a non-numeric
                // value throws NumberFormatException inside this load callback and the banner is
                // never rendered.
                m_bannerv.setSlideIntervalTime(Integer.parseInt(AdsConfig.banner_time));
                bindBannerAdListener(m_bannerv);
                // The view only reaches the screen in onRenderSuccess; a render failure leaves the
                // container as it was.
                m_bannerv.render();
            }
        });
    }

    private void bindBannerAdListener(TTNativeExpressAd ad) {
        //设置广告事件监听
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Clearing first keeps at most one banner view in the container. The view is laid
                // out with bannerHeight pixels, not with the rendered height reported here.
                m_bannerContainer.removeAllViews();

                RelativeLayout.LayoutParams bannerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, bannerHeight);
                bannerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                m_bannerContainer.addView(view, bannerLayoutParams);
            }
        });
        // The dislike callback removes the banner once the user picks a reason.
        bindDislike(ad, false);
        // A download listener is attached only to download-type ads; other ads return here.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // This flag is shared by the banner and interstitial download listeners; it is set
                // once and not reset here.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }
        });
    }

    private boolean mHasShowDownloadActive = false;

    /**
     * Uses the SDK's default dislike dialog, tied to the activity. Choosing a reason empties the
     * whole banner container, not only this ad's view.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(m_activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                //用户选择不喜欢原因后，移除广告展示
                m_bannerContainer.removeAllViews();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onRefuse() {
            }
        });
    }

    @Override
    public void closeBanner() {
        super.closeBanner();
        // Dropping the reference means the next showBanner always loads a fresh ad rather than
        // reusing this one.
        if (m_bannerv != null) {
            m_bannerv = null;
        }
    }

    //banner end

    //插屏 begin
    @Override
    public void showIAD(String tempid, String customData) {
        // showIAD works in two steps: a call first shows any ad loaded by an earlier call, then
        // starts loading the next. E.g. call 1 finds nothing, requests an ad, and on load stores
        // it in m_load_iad. Call 2 renders and shows that ad, clears it, and requests a
        // replacement.
        if (m_load_iad != null) {
            m_load_iad.render();
            m_load_iad.showInteractionExpressAd(m_activity);
            m_load_iad = null;
        }

        // Only one request may be in flight; calls made during loading return after the show step.
        if (m_now_iad != null)
            return;
        m_now_iad = new AdSlot.Builder().setCodeId(tempid).setAdCount(1).setSupportDeepLink(true).setExpressViewAcceptedSize(300, 450) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(640, 320).build();
        mTTAdNative.loadInteractionExpressAd(m_now_iad, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(TAG, String.format("LoadInterstitialAd Fail, error code: %d, error msg: %s", code, message));
                // Clearing the slot lets a later showIAD retry the request.
                m_now_iad = null;
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    m_now_iad = null;
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);

                ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdDismiss() {
                        Log.e("ExpressView", "onAdDismiss");
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.e("ExpressView", "onAdClicked  -type:" + type);
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.e("ExpressView", "onAdShow  -type:" + type);
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Log.e("ExpressView", "render fail:" + msg + "-code:" + code);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {

                    }
                });

                // The loaded ad is kept, not shown; it is displayed by the next showIAD call.
                m_load_iad = ad;
                m_now_iad = null;

                if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    return;
                }
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    }
                });
            }
        });
    }
    //插屏 end

    //开屏广告begin
    @Override
    public void showSplash(String customData) {
        Log.d(TAG, "showSplash.." + customData);
        // Only the first child is removed before the request; onSplashAdLoad clears all children
        // once the ad arrives.
        if (m_splashContainer.getChildAt(0) != null)
            m_splashContainer.removeViewAt(0);

        // The slot id comes from AdsConfig.jrtt_splash_posid, not from a parameter, and
        // AD_TIME_OUT (milliseconds) limits the load.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdsConfig.jrtt_splash_posid).setSupportDeepLink(true).setImageAcceptedSize(1080, 1920).build();
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, message);
                // Splash failures and timeouts are reported to the game with "IADActivity" as the
                // source.
                ADActivityManager.callbackTS("playVideoAd_cb", "onError", "", "IADActivity");
            }

            @MainThread
            @Override
            public void onTimeout() {
                Log.d(TAG, "开屏广告加载超时");
                ADActivityManager.callbackTS("playVideoAd_cb", "onTimeout", "", "IADActivity");
            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d(TAG, "开屏广告请求成功");
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View splashView = ad.getSplashView();
                m_splashContainer.removeAllViews();
                //把SplashView 添加到ViewGroup中
                RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                m_splashContainer.addView(splashView, rlp);

                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(TAG, "onAdClicked");
                        ADActivityManager.callbackTS("playVideoAd_cb", "onAdClicked", "", "IADActivity");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "onAdShow");
                        ADActivityManager.callbackTS("playVideoAd_cb", "onAdShow", "", "IADActivity");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d(TAG, "onAdSkip");
                        // Skip and time-over both empty the splash container so the game
                        // underneath is visible again.
                        m_splashContainer.removeAllViews();
                        ADActivityManager.callbackTS("playVideoAd_cb", "onAdSkip", "", "IADActivity");
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG, "onAdTimeOver");
                        m_splashContainer.removeAllViews();
                        ADActivityManager.callbackTS("playVideoAd_cb", "onAdTimeOver", "", "IADActivity");
                    }
                });
            }
        }, AD_TIME_OUT);
    }
    //开屏广告end

    //激励视频 begin
    @Override
    public void showVideo(String jrtt_videoId, String customData) {
        // The id is remembered so that showLoadedVideo can request another ad when the queue runs
        // dry.
        m_native_posid = jrtt_videoId;
        showLoadedVideo();
    }

    @Override
    public void loadVideo(String jrtt_videoId, String customData) {
        Log.w(TAG, "refreshVideoAd." + m_loadAdList.size());
        // Load only when the queue is empty. The flag is left as it is, so the loaded ad is
        // played when loadAdVideoAndShow asked for it and queued otherwise.
        if (m_loadAdList == null || m_loadAdList.size() == 0) {
            refreshVideoAd(jrtt_videoId);
        }
    }

    public void refreshVideoAd(String jrtt_videoId) {
        Log.w(TAG, "refreshVideoAd." + jrtt_videoId);
        // Reward name, amount, user id and media extra are fixed values, the same for every
        // request.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(jrtt_videoId).setSupportDeepLink(true).setImageAcceptedSize(1080, 1920).setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID("user123")//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(TTAdConstant.VERTICAL) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.w(TAG, "refreshVideoAd.onError " + message);
            }

            @Override
            public void onRewardVideoCached() {
                Log.w(TAG, "refreshVideoAd.onRewardVideoCached ");
            }


            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.w(TAG, "refreshVideoAd.onRewardVideoAdLoad ");
                // Each loaded ad is queued first. If a show is pending, showLoadedVideo takes it
                // straight back off the head. E.g. with an empty queue, showVideo sets the flag
                // and requests an ad. On load the queue size is 1, the ad is shown, the size falls
                // to 0, and a refill request starts.
                m_loadAdList.add(ad);
                Log.w(TAG, "refreshVideoAd.onRewardVideoAdLoad " + m_load_show_video);
                if (m_load_show_video)
                    showLoadedVideo();
                mttRewardVideoAd = ad;
            }
        });
    }

    private void showLoadedVideo() {
        Log.w(TAG, "showLoadedVideo." + m_loadAdList.size());
        // With an empty queue the ad cannot play now: the flag is set and a load started, and the
        // ad plays from onRewardVideoAdLoad.
        if (m_loadAdList == null || m_loadAdList.size() == 0) {
            m_load_show_video = true;
            Log.w(TAG, "ad hasload size 0.");
            refreshVideoAd(m_native_posid);
            return;
        }
        m_load_show_video = false;

        // The video container is made visible and emptied before the SDK opens its own player.
        if (m_videoContaner.getVisibility() != View.VISIBLE)
            m_videoContaner.setVisibility(View.VISIBLE);
        if (m_videoContaner.getChildCount() > 0)
            m_videoContaner.removeAllViews();

        // Takes the oldest queued ad (FIFO) and removes it, so each ad is shown once.
        mttRewardVideoAd = m_loadAdList.get(0);
        m_loadAdList.remove(0);

        Log.i(TAG, "showLoadedVideo, video info: ");
        mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.i(TAG, "showLoadedVideo, onAdShow ");
                ADActivityManager.callbackTS("playVideoAd_cb", "onADLoad", "", "RewardVideoActivity");
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onAdClose() {
                ADActivityManager.callbackTS("playVideoAd_cb", "onADClose", "", "RewardVideoActivity");
                Log.i(TAG, "showLoadedVideo, onAdClose ");
            }

            @Override
            public void onVideoComplete() {
                ADActivityManager.callbackTS("playVideoAd_cb", "onVideoComplete", "", "RewardVideoActivity");
            }

            @Override
            public void onVideoError() {
                // Playback errors are reported with the source string "RewardVideoActivity_",
                // unlike the other events.
                ADActivityManager.callbackTS("playVideoAd_cb", "onError", "", "RewardVideoActivity_");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {

            }

            @Override
            public void onSkippedVideo() {
                // A skip is reported to the game as "onVideoCached".
                ADActivityManager.callbackTS("playVideoAd_cb", "onVideoCached", "", "RewardVideoActivity");
            }
        });

        mttRewardVideoAd.showRewardVideoAd(m_activity);
        // Taking the last queued ad triggers a refill. m_load_show_video is false at this point,
        // so the refilled ad is queued for the next showVideo rather than played.
        if (m_loadAdList.size() == 0)
            refreshVideoAd(m_native_posid);
    }

    //激励视频end

    //全屏视频广告 begin
    @Override
    public void showFullVideo(String jrtt_full_videoId, String customData) {
        // Full-screen ads are not preloaded: each call starts a new request, and the ad is shown
        // from the load callback.
        Log.i(TAG, "showFullVideo, 缓存下一个 " + jrtt_full_videoId + ",,appId:" + customData);
        loadFullAd(jrtt_full_videoId, TTAdConstant.VERTICAL);
    }

    private void loadFullAd(String jrtt_full_videoId, int orientation) {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(jrtt_full_videoId).setSupportDeepLink(true).setImageAcceptedSize(640, 960).setOrientation(orientation).build();

        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.i(TAG, "loadFullAd error, " + message + ",code:" + code);
                ADActivityManager.callbackTS("playVideoAd_cb", "onError", "", "IADActivity");
            }

            //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞。
            @Override
            public void onFullScreenVideoCached() {
                Log.i(TAG, "FullVideoAd video cached  ");
                ADActivityManager.callbackTS("playVideoAd_cb", "onFullScreenVideoCached", "", "IADActivity");
            }

            //视频广告的素材加载完毕，比如视频url等，在此回调后，可以播放在线视频，网络不好可能出现加载缓冲，影响体验。
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                mttFullVideoAd = ad;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.i(TAG, "FullVideoAd bar onAdShow  ");
                        ADActivityManager.callbackTS("playVideoAd_cb", "onAdShow", "", "IADActivity");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.i(TAG, "FullVideoAd bar click  ");
                        ADActivityManager.callbackTS("playVideoAd_cb", "onAdVideoBarClick", "", "IADActivity");
                    }

                    @Override
                    public void onAdClose() {
                        Log.i(TAG, "FullVideoAd close  ");
                        ADActivityManager.callbackTS("playVideoAd_cb", "onADClose", "", "IADActivity");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.i(TAG, "FullVideoAd complete  ");
                        ADActivityManager.callbackTS("playVideoAd_cb", "onVideoComplete", "", "IADActivity");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.i(TAG, "FullVideoAd onSkippedVideo  ");
                        // A skip is reported as "onADClose", the same event as a normal close.
                        ADActivityManager.callbackTS("playVideoAd_cb", "onADClose", "", "IADActivity");

                    }
                });
                // The ad is shown as soon as its material loads, without waiting for
                // onFullScreenVideoCached.
                mttFullVideoAd.showFullScreenVideoAd(m_activity);
            }
        });
    }


    @Override
    public void showIADAsPopupWindow(String tempid, String customData) {
        //doesn't support
    }

    @Override
    public void closeIADAsPopupWindow() {
        //doesn't support
    }

    private void showToast(String content) {
    }


    /**
     * Reports whether a full-screen, rewarded or interstitial ad is ready; any other name returns
     * true.
     */
    @Override
    public boolean hasPreloadAD(String name) {
        if ("full_video".equals(name))
        {
            if(mttFullVideoAd!=null)return true;
            return false;
        }
        else if("video".equals(name))
        {
            if(m_loadAdList!=null&&m_loadAdList.size()>0)return true;
            return false;
        }
        else if("iad".equals(name))
        {
            if(m_load_iad!=null)return true;
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
