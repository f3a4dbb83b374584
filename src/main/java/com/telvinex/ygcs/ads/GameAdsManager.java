/*
 * Connects game script calls to ad platform objects. Public show, hide and load calls record which
 * GameAdsBase serves each ad kind in m_adsTypeBaseMap. They then post a Message carrying the
 * platform name and the posId/appId to m_ads_handler, whose handleMessage calls the matching
 * GameAdsBase method. Platform objects are cached in m_hashMap: "csj" is built at init and others
 * are created on first lookup. init must run before any other call, since it builds the
 * containers, both maps and the handler; ad IDs persist in SharedPreferences and are copied into
 * AdsConfig statics.
 */
package com.telvinex.ygcs.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.telvinex.ygcs.AppActivity;
import com.telvinex.ygcs.ads.csj.AdsConfig;
import com.telvinex.ygcs.ads.csj.GameAdsBase;
import com.telvinex.ygcs.ads.csj.GameAdsJRTT;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class GameAdsManager {
    private static final String ads_type_gdt = "gdt";
    private static final String ads_type_google = "google";
    private static final String ads_type_jrtt_native = "jrttna";
    private static final String ads_type_mt = "mt";
    private static final String ads_type_uparpu = "uparpu";
    private static final String ads_type_wifi = "wifi";

    /**
     * Static, so a second init replaces the handler that every instance posts to.
     */
    private static Handler m_ads_handler = null;

    /**
     * The script side receives one comma-joined string, e.g. cmd "video", platform "csj", status
     * "1", node "n" becomes cc.onGameAdsResult("video,csj,1,n");.
     */
    public void javaAdsNotifyState(String platform, String cmd_type, String ad_status, String ad_node) {
        Log.d("GameAdsManager", "javaAdsNotifyState,adscate:" + cmd_type + ",adsstate:" + ad_status);
        String str = "cc.onGameAdsResult(\"%s\");";
        String cmd_str = cmd_type + "," + platform + "," + ad_status + "," + ad_node;
        callJSFunc(String.format(str, cmd_str));
    }

    /**
     * Evaluation is posted to the GL thread rather than run on the caller's thread.
     */
    public void callJSFunc(final String jsCallStr) {
        AppActivity.app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.d("GameAdsManager", "runOnGLThread: callJSFunc == " + jsCallStr);
                try {
                    // Any exception from evalString is caught and dropped, so the GL runnable does
                    // not propagate it.
                    Cocos2dxJavascriptJavaBridge.evalString(jsCallStr);
                } catch (Exception e) {
                }
            }
        });
    }

    private AppActivity m_activity;
    private Context m_appContext;
    /**
     * Platform name to platform object cache, filled by initAllAds and createADByPlatform.
     */
    private Map<String, GameAdsBase> m_hashMap;
    private GameAdsBase m_nowAds; //now use ads。
    /**
     * Ad kind ("banner", "iad", "splash", "video", "full_video") to the object last used for it; a
     * kind mapped to null counts as having none.
     */
    private Map<String, GameAdsBase> m_adsTypeBaseMap; //Map key是adstype，value是对象

    private RelativeLayout m_bannerContainer;
    private FrameLayout m_splashContainer;
    /**
     * Created lazily by the first getInstance call.
     */
    private static GameAdsManager instance = null;
    private RelativeLayout m_videoContainer = null;//video
    /**
     * SharedPreferences file that holds the persisted ad IDs read by loadLastIds.
     */
    private String ads_file_name = "ads_file";

    public static GameAdsManager getInstance() {
        if (null == instance) {
            instance = new GameAdsManager();
        }
        return instance;
    }

    public Context getAppContext() {
        return m_appContext;
    }

    /**
     * Order matters: the containers must exist before initAllAds hands them to the "csj" object,
     * and m_hashMap must be filled before the splash timer looks up "csj". Always returns true.
     */
    public boolean init(AppActivity activity, Context appContext) {
        this.m_activity = activity;
        this.m_appContext = appContext;
        m_nowAds = null;
        initBannerContainer();
        initSplashContainer();
        initVideoContaner();
        Log.d("GameAdsManager", "init..");
        loadLastIds();
        initAllAds();
        initHandler();
        delayShowSpalshAD();
        return true;
    }

    /**
     * Wrap-content layer added over the activity content, passed to each platform object as its
     * banner parent.
     */
    private void initBannerContainer() {
        m_bannerContainer = new RelativeLayout(m_activity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.m_activity.addContentView(m_bannerContainer, params);
    }

    /**
     * Full-screen layer used as the splash parent.
     */
    private void initSplashContainer() {
        m_splashContainer = new FrameLayout(m_activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.m_activity.addContentView(m_splashContainer, params);
    }

    /**
     * Full-screen layer added after the banner and splash layers, so it draws above them.
     */
    private void initVideoContaner() {
        m_videoContainer = new RelativeLayout(m_activity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.m_activity.addContentView(m_videoContainer, params);
        Log.d("GameAdsManager", "initVideoContaner..");
    }

    /**
     * Only "csj" is registered here; any other name, including "jrtt", gets its own object later
     * through createADByPlatform.
     */
    private void initAllAds() {
        m_hashMap = new HashMap<String, GameAdsBase>();
        m_adsTypeBaseMap = new HashMap<String, GameAdsBase>();

        GameAdsJRTT ads_jrtt = new GameAdsJRTT();
        ads_jrtt.init(m_activity, "csj");
        ads_jrtt.setBannerContainer(m_bannerContainer);
        ads_jrtt.setSplashContainer(m_splashContainer);
        ads_jrtt.setVideoContaner(m_videoContainer);

        // Takes the IDs from the PositionId constants, not from the AdsConfig values that
        // loadLastIds may have overridden.
        ads_jrtt.resetIds(PositionId.jrtt_appid, PositionId.jrtt_splash_posid, PositionId.jrtt_video_posid);//设置穿山甲广告参数
        ads_jrtt.initAD();
        m_hashMap.put("csj", ads_jrtt);
    }

    /**
     * schedule(task, 3, 1000) fires first after 3 ms and would repeat every second, but the task
     * cancels its own timer on the first run, so the splash is requested once.
     */
    private void delayShowSpalshAD() {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                timer.cancel();
                // The timer runs on its own thread, so the view work is moved to the UI thread.
                m_activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        GameAdsBase ads = getAdByPlatform("csj");
                        ads.showSplash(null);//启动开屏广告

                    }
                });
                Log.i("AppActivity", "delayShowSpalshAD...");
            }
        }, 3, 1000);
    }

    private void initHandler() {
        // Built with the no-argument constructor, so messages are handled on the looper of the
        // thread that called init.
        m_ads_handler = new Handler() {
            public void handleMessage(Message msg) {
                Log.i("AppActivity", String.format("m_ads_handler handleMessage,what:%d,adstype:%s", msg.what, msg.obj));

                // msg.obj is the platform name; the lookup may create a new object, and it is null
                // only for platforms createADByPlatform does not support.
                GameAdsBase ads = getAdByPlatform((String) (msg.obj));
                if (ads == null) {
                    Log.i("AppActivity", "ads is null");
                    return;
                }
                // Message.getData never returns null, so for close messages sent without a bundle
                // getString returns null and posId/appId end up null rather than "".
                String posId = "";
                String appId = "";
                if (msg.getData() != null) {
                    posId = msg.getData().getString("posId");
                    appId = msg.getData().getString("appId");
                }
                // Unknown what values fall through to default and are ignored.
                switch (msg.what) {
                    case AdsConfig.ads_flag_show_banner: {//showbanner
                        ads.showBanner(posId, appId);
                        break;
                    }
                    case AdsConfig.ads_flag_close_banner: {//hide banner
                        ads.closeBanner();
                        break;
                    }
                    case AdsConfig.ads_flag_show_iad://showAdIAD
                    {
                        ads.showIAD(posId, appId);
                        break;
                    }
                    case AdsConfig.ads_flag_show_iad_aspopup://showAdPopIAD
                    {
                        ads.showIADAsPopupWindow(posId, appId);
                        break;
                    }
                    case AdsConfig.ads_flag_close_iad_aspopup://closeAdPopIAD
                    {
                        ads.closeIADAsPopupWindow();
                        break;
                    }
                    case AdsConfig.ads_flag_show_splash: {//showAdShowSplash
                        ads.showSplash(posId);
                        break;
                    }
                    case AdsConfig.ads_flag_show_video: {//PLAY Video
                        ads.showVideo(posId, appId);
                        break;
                    }
                    case AdsConfig.ads_flag_load_video: {//LOAD Video
                        ads.loadVideo(posId, appId);
                        break;
                    }
                    case AdsConfig.ads_flag_show_full_video:
                        ads.showFullVideo(posId, appId);
                        break;
                    default:
                        break;
                }
            }
        };
    }


    /**
     * Returns the cached object, otherwise tries to create one; for an unsupported name the null
     * result is not cached, so every lookup repeats the attempt.
     */
    public GameAdsBase getAdByPlatform(String platform) {
        if (m_hashMap.containsKey(platform))
            return m_hashMap.get(platform);
        return createADByPlatform(platform);
    }

    /**
     * platform must be non-null, since it is compared with equals. Example: "mt", "jrttna", "own"
     * and "gdt" return null; "jrtt" gets a GameAdsJRTT; any other name, e.g. "xyz", gets a plain
     * GameAdsBase and is cached.
     */
    private GameAdsBase createADByPlatform(String platform) {
        GameAdsBase ads = null;
        if (platform.equals(ads_type_mt) || platform.equals(ads_type_jrtt_native) || platform.equals("own")) {
            // not supported
        } else if (platform.equals("jrtt")) {//jrtt
            ads = new GameAdsJRTT();
        } else if (platform.equals(ads_type_gdt)) {//tencent
            // not supported
        } else {
            ads = new GameAdsBase();
            Log.d("GameAdsManager", " not find ads Platform:" + platform);
        }

        Log.d("GameAdsManager", "createADByPlatform:" + platform);
        if (ads != null) {
            ads.init(m_activity, platform);
            ads.setBannerContainer(m_bannerContainer);
            ads.setSplashContainer(m_splashContainer);
            ads.setVideoContaner(m_videoContainer);
            m_hashMap.put(platform, ads);
        }
        return ads;
    }

    /**
     * Returns null both when the kind was never set and when it was cleared.
     */
    private GameAdsBase getAdByAdstype(String adstype) {
        if (m_adsTypeBaseMap.containsKey(adstype)) {
            return m_adsTypeBaseMap.get(adstype);
        }
        return null;
    }

    /**
     * Unless hasCfg is "1", an already recorded banner blocks the call: e.g. banner recorded as
     * "csj" and hasCfg "0" returns without change, while a recorded "jrttna" banner lets the call
     * go on.
     */
    public void showAdBanner(String platform, String posId, String appId, String hasCfg) {
        if (!"1".equals(hasCfg)) {
            GameAdsBase ads = getAdByAdstype("banner");
            if (ads != null) {
                Log.d("GameAdsManager", "has now used banner");
                //a jrtt native banner can be shown again
                if (!ads.getPlatform().equals(ads_type_jrtt_native)) {
                    return;
                }
            }
        }
        // Queues the close for the old banner before the new show message; both go through the
        // same handler, so they are handled in that order.
        hideAdBanner();
        // Stores null when the platform is unsupported, which later reads treat as no banner.
        m_adsTypeBaseMap.put("banner", getAdByPlatform(platform));

        Message msg = Message.obtain();
        msg.obj = platform;
        msg.what = AdsConfig.ads_flag_show_banner;
        Bundle data = new Bundle();
        data.putString("posId", posId);
        data.putString("appId", appId);
        msg.setData(data);
        m_ads_handler.sendMessage(msg);
        Log.d("AppActivity", "platform:" + platform + ",posId:" + posId);
    }


    /**
     * Sends a close to the recorded platform, then forgets the record; does nothing when no banner
     * is recorded.
     */
    public void hideAdBanner() {
        GameAdsBase ads = getAdByAdstype("banner");
        if (ads == null) {
            Log.d("GameAdsManager", "hideAdBanner,not found used adsbase");
            return;
        }
        Message msg = Message.obtain();
        msg.obj = ads.getPlatform();
        msg.what = AdsConfig.ads_flag_close_banner;
        m_ads_handler.sendMessage(msg);
        // The key is kept with a null value instead of being removed; getAdByAdstype reads both
        // cases as no banner.
        m_adsTypeBaseMap.put("banner", null);
        Log.d("AppActivity", "hideAdBanner");
    }

    //clear banner,do not close ads
    public void clearBanner() {
        // Only the record is dropped and no close message is sent, so the banner view remains
        // while the next showAdBanner neither blocks on it nor closes it.
        GameAdsBase ads = getAdByAdstype("banner");
        if (ads == null) {
            Log.d("GameAdsManager", "hideAdBanner,not found used adsbase");
            return;
        }

        m_adsTypeBaseMap.put("banner", null);
        Log.d("AppActivity", "clearBanner");
    }

    /**
     * No check for an ad already showing; each call records the object and posts a new show
     * message.
     */
    public void showAdIAD(String platform, String posId, String appId) {
        m_adsTypeBaseMap.put("iad", getAdByPlatform(platform));

        Message msg = Message.obtain();
        msg.obj = platform;
        msg.what = AdsConfig.ads_flag_show_iad;
        Bundle data = new Bundle();
        data.putString("posId", posId);
        data.putString("appId", appId);
        msg.setData(data);
        m_ads_handler.sendMessage(msg);
        Log.d("AppActivity", "showAdIAD platform:" + platform);

    }


    /**
     * Only logs; no popup message is posted.
     */
    public void showAdIADPopup(String platform, String posId, String appId) {
        Log.d("AppActivity", "showAdIADPopup ignore!! platform:" + platform);

    }

    public void closeAdIADPopup() {
        Log.d("AppActivity", "closeAdIADPopup,ignore");
    }

    /**
     * Records the splash object and posts the show message with the given posId.
     */
    public void showAdSplash(String platform, String posId, String appId) {
        m_adsTypeBaseMap.put("splash", getAdByPlatform(platform));
        Message msg = Message.obtain();
        msg.obj = platform;
        msg.what = AdsConfig.ads_flag_show_splash;
        Bundle data = new Bundle();
        data.putString("posId", posId);
        data.putString("appId", appId);
        msg.setData(data);
        m_ads_handler.sendMessage(msg);

        Log.d("AppActivity", "showAdSplash platform:" + platform);
    }

    /**
     * Shares the "video" slot with loadAdVideo, so either call replaces the other's record.
     */
    public void showAdVideo(String platform, String posId, String appId) {
        m_adsTypeBaseMap.put("video", getAdByPlatform(platform));

        Message msg = Message.obtain();
        msg.obj = platform;
        msg.what = AdsConfig.ads_flag_show_video;
        Bundle data = new Bundle();
        data.putString("posId", posId);
        data.putString("appId", appId);
        msg.setData(data);
        m_ads_handler.sendMessage(msg);

        Log.d("AppActivity", "showAdVideo platform:" + platform);
    }

    /**
     * The platform must resolve to a GameAdsJRTT object: another type throws ClassCastException
     * and an unsupported name gives null.
     */
    public void loadAdVideoAndShow(String platform, String posId, String appId) {
        loadAdVideo(platform, posId, appId);
        GameAdsJRTT ads = (GameAdsJRTT)(getAdByPlatform(platform));
        // The flag is read inside GameAdsJRTT, not by this class; it is set after the load message
        // is queued but before the handler runs, if this call is made on the handler's own thread.
        ads.m_load_show_video = true;
        Log.d("AppActivity", "loadAdVideoAndShow platform:" + platform);
    }

    public void loadAdVideo(String platform, String posId, String appId) {
        m_adsTypeBaseMap.put("video", getAdByPlatform(platform));

        Message msg = Message.obtain();
        msg.obj = platform;
        msg.what = AdsConfig.ads_flag_load_video;
        Bundle data = new Bundle();
        data.putString("posId", posId);
        data.putString("appId", appId);
        msg.setData(data);
        m_ads_handler.sendMessage(msg);

        Log.d("AppActivity", "loadAdVideo platform:" + platform);
    }

    /**
     * Recorded under "full_video", separate from the "video" slot.
     */
    public void showFullVideo(String platform, String posId, String appId) {
        m_adsTypeBaseMap.put("full_video", getAdByPlatform(platform));

        Message msg = Message.obtain();
        msg.obj = platform;
        msg.what = AdsConfig.ads_flag_show_full_video;
        Bundle data = new Bundle();
        data.putString("posId", posId);
        data.putString("appId", appId);
        msg.setData(data);
        m_ads_handler.sendMessage(msg);

        Log.d("AppActivity", "loadAdVideo platform:" + platform);
    }


    /**
     * Each of the six keys overrides its AdsConfig static only when stored; getSettingNote returns
     * null for a missing key, so the current AdsConfig value is kept.
     */
    private void loadLastIds() {
        String gdtads_appid = getSettingNote(m_appContext, ads_file_name, "gdtads_appid");
        Log.d("AppActivity", "loadLastIds gdtads_appid:" + gdtads_appid);
        if (gdtads_appid != null) {
            AdsConfig.gdtads_appid = gdtads_appid;
        }

        String gdtads_splash_posid = getSettingNote(m_appContext, ads_file_name, "gdtads_splash_posid");
        Log.d("AppActivity", "loadLastIds gdtads_splash_posid:" + gdtads_splash_posid);
        if (gdtads_splash_posid != null) {
            AdsConfig.gdtads_splash_posid = gdtads_splash_posid;
        }

        String jrtt_appid = getSettingNote(m_appContext, ads_file_name, "jrtt_appid");
        Log.d("AppActivity", "loadLastIds jrtt_appid:" + jrtt_appid);
        if (jrtt_appid != null) {
            AdsConfig.jrtt_appid = jrtt_appid;
        }

        String jrtt_video_posid = getSettingNote(m_appContext, ads_file_name, "jrtt_video_posid");
        Log.d("AppActivity", "loadLastIds jrtt_video_posid:" + jrtt_video_posid);
        if (jrtt_video_posid != null) {
            AdsConfig.jrtt_video_posid = jrtt_video_posid;
        }


        String jrtt_splash_posid = getSettingNote(m_appContext, ads_file_name, "jrtt_splash_posid");
        Log.d("AppActivity", "loadLastIds jrtt_splash_posid:" + jrtt_splash_posid);
        if (jrtt_splash_posid != null) {
            AdsConfig.jrtt_splash_posid = jrtt_splash_posid;
        }

        String banner_time = getSettingNote(m_appContext, ads_file_name, "banner_time");
        Log.d("AppActivity", "loadLastIds banner_time:" + banner_time);
        if (banner_time != null) {
            AdsConfig.banner_time = banner_time;
        }
    }

    //keys=id1,id2,id3
    //ids=a,b,c
    public void changeAdsIDs(String keys, String ids) {
        // Pairs keys and ids by index, e.g. keys "jrtt_appid,banner_time" with ids "x,30" stores
        // both; ids beyond the key count are ignored, and fewer ids than keys throws
        // ArrayIndexOutOfBoundsException.
        Log.d("AppActivity", "changeAdsIDs keys" + keys + ",ids:" + ids);
        String[] keysary = keys.split(",");
        String[] idsary = ids.split(",");
        Map<String, String> idMap = new HashMap<String, String>();
        for (int i = 0; i < keysary.length; i++) {
            idMap.put(keysary[i], idsary[i]);
        }
        // commit writes synchronously, so the following loadLastIds reads the new values.
        saveSettingNote(m_appContext, ads_file_name, idMap);
        loadLastIds();
        resetAdsId();
    }

    /**
     * The "gdt" lookup returns null, so that branch is skipped. The "jrtt" key is separate from
     * the "csj" entry made in initAllAds, so only the "jrtt" object receives these IDs.
     */
    public void resetAdsId() {
        GameAdsBase ads = getAdByPlatform(ads_type_gdt);
        if (ads != null) {
            ads.resetIds(AdsConfig.gdtads_appid, AdsConfig.gdtads_splash_posid, "");
        }

        ads = getAdByPlatform("jrtt");
        if (ads != null) {
            ads.resetIds(AdsConfig.jrtt_appid, AdsConfig.jrtt_splash_posid, AdsConfig.jrtt_video_posid);
        }

    }

    /**
     * May create and cache a platform object as a side effect of the lookup.
     */
    public boolean hasPreloadAD(String platform, String adstype) {
        GameAdsBase ads = getAdByPlatform(platform);
        if (ads == null) {
            Log.d("GameAdsManager", "hasPreloadAD,not found used adsbase");
            return false;
        }
        return ads.hasPreloadAD(adstype);
    }

    /**
     * The boolean returned by commit is not checked.
     */
    public void saveSettingNote(Context ctx, String prefName, Map<String, String> map) {
        // context是当前项目的上下文，可通过getApplicationContext()或getContext()获取
        SharedPreferences.Editor editor = ctx.getSharedPreferences(prefName, ctx.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.commit();
    }

    /**
     * Returns null when the key is absent, which loadLastIds uses to keep its defaults.
     */
    public String getSettingNote(Context ctx, String prefName, String settingKey) {
        SharedPreferences setting = ctx.getSharedPreferences(prefName, ctx.MODE_PRIVATE);
        return setting.getString(settingKey, null);
    }
}
