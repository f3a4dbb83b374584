/*
 * Drives the ad module through AppActivity under Robolectric and checks what each call leaves
 * behind. SDK answers, splash countdowns and video playback are all posted to the main looper, so
 * each test calls idle() or runToEndOfTasks() before asserting. Results are read back from
 * ShadowLog: loads under the TTAdNative tag, and each line handed to the script under the
 * Cocos2dxJavascriptJavaBridge tag. GameAdsManager is a process-wide singleton, so its state and
 * AdsConfig's statics carry over between tests unless a test resets them, as the @Before method
 * does for the interstitial.
 */
package com.telvinex.ygcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.telvinex.ygcs.ads.GameAdsManager;
import com.telvinex.ygcs.ads.csj.AdsConfig;
import com.telvinex.ygcs.ads.csj.GameAdsBase;
import com.telvinex.ygcs.ads.csj.GameAdsJRTT;
import com.telvinex.ygcs.ads.csj.TTAdManagerHolder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Each job of the ad module, run from AppActivity as the app starts it, on the stand-in SDK.
 */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    private static final String VIDEO_ID = "945406027";
    /**
     * This is the same singleton that AppActivity.onCreate initialises, so calls made through it
     * reach whichever activity start() built last.
     */
    private final GameAdsManager m_ads = GameAdsManager.getInstance();

    @Before
    public void clearSharedInterstitial() {
        // Static in GameAdsJRTT, so a test would otherwise see the last test's interstitial.
        GameAdsJRTT.m_load_iad = null;
        GameAdsJRTT.m_now_iad = null;
    }

    @Test
    public void startAppliesSavedIdsAndShowsLaunchSplash() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The ids are saved before the activity exists so that init reads them; the asserts below
        // expect app id 5001 and a splash load with code id 777.
        context.getSharedPreferences("ads_file", Context.MODE_PRIVATE).edit()
                .putString("jrtt_appid", "5001").putString("jrtt_splash_posid", "777").commit();
        // The SDK is set up once a process; let this start be the first.
        Field init = TTAdManagerHolder.class.getDeclaredField("sInit");
        // The field is private and static, hence setAccessible and the null target below.
        init.setAccessible(true);
        init.setBoolean(null, false);

        // setup() takes the activity through onCreate, which sets AppActivity.app and runs
        // GameAdsManager.init.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertSame(activity, AppActivity.app);
        assertEquals("com.telvinex.ygcs", activity.getPackageName());
        GameAdsBase csj = m_ads.getAdByPlatform("csj");
        assertTrue(csj instanceof GameAdsJRTT);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The three containers are expected as the content view's first three children in this
        // order: banner, splash, video.
        assertEquals(Arrays.asList(csj.m_bannerContainer, csj.m_splashContainer, csj.m_videoContaner),
                Arrays.asList(content.getChildAt(0), content.getChildAt(1), content.getChildAt(2)));
        assertEquals("5001", AdsConfig.jrtt_appid);
        assertEquals(1, logs("TTAdSdk", "init, app id: 5001"));

        waitForLaunchSplash();
        assertEquals(1, csj.m_splashContainer.getChildCount());
        assertEquals(1, logs("TTAdNative", "load splash, code id: 777"));
        // This runs delayed tasks too, including TTSplashAd's 3000 ms onAdTimeOver, after which
        // the splash container is expected to be empty.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        assertEquals(0, csj.m_splashContainer.getChildCount());
        assertEquals(Arrays.asList(result("onAdShow", "IADActivity"), result("onAdTimeOver", "IADActivity")), script());
    }

    @Test
    public void bannerSitsAtBottomAndKeepsItsSlotUnlessHasCfg() {
        AppActivity activity = start();
        RelativeLayout container = m_ads.getAdByPlatform("csj").m_bannerContainer;
        // When a show has "0" as its last argument, the test expects a second show to keep the
        // same view and load only once; with "1" it expects the banner to be replaced.
        m_ads.showAdBanner("csj", "946", "", "0");
        idle();
        assertEquals(1, container.getChildCount());
        View banner = container.getChildAt(0);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        // The expected height is 9% of the display height, truncated by the cast; an 800-pixel
        // display, for example, gives 72.
        assertEquals((int) (activity.getWindowManager().getDefaultDisplay().getHeight() * 0.09), params.height);
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);

        m_ads.showAdBanner("csj", "946", "", "0");
        idle();
        assertSame(banner, container.getChildAt(0));
        assertEquals(1, logs("TTAdNative", "load banner, code id: 946"));

        m_ads.showAdBanner("csj", "946", "", "1");
        idle();
        assertEquals(1, container.getChildCount());
        assertNotSame(banner, container.getChildAt(0));
    }

    @Test
    public void hideEmptiesTheBannerAndClearOnlyFreesTheSlot() {
        start();
        RelativeLayout container = m_ads.getAdByPlatform("csj").m_bannerContainer;
        // With no banner shown yet, hide finds no platform in use and only logs.
        m_ads.hideAdBanner();
        assertEquals(1, logs("GameAdsManager", "hideAdBanner,not found used adsbase"));

        m_ads.showAdBanner("csj", "946", "", "0");
        idle();
        // clearBanner leaves the view in the container, but the next show loads again, which gives
        // two banner loads in the log.
        m_ads.clearBanner();
        idle();
        assertEquals(1, container.getChildCount());
        m_ads.showAdBanner("csj", "946", "", "0");
        idle();
        assertEquals(2, logs("TTAdNative", "load banner, code id: 946"));

        // Hiding removes the view and also forgets the platform, so the second hide after the log
        // is cleared reports not found again.
        m_ads.hideAdBanner();
        idle();
        assertEquals(0, container.getChildCount());
        ShadowLog.clear();
        m_ads.hideAdBanner();
        assertEquals(1, logs("GameAdsManager", "hideAdBanner,not found used adsbase"));
    }

    @Test
    public void interstitialLoadsFirstThenShowsAndLoadsAnother() {
        start();
        // The first call only loads (no ExpressView log yet); the second shows the loaded ad and
        // starts the next load.
        m_ads.showAdIAD("csj", "945", "");
        idle();
        assertTrue(m_ads.hasPreloadAD("csj", "iad"));
        assertEquals(0, ShadowLog.getLogsForTag("ExpressView").size());

        m_ads.showAdIAD("csj", "945", "");
        idle();
        assertEquals(1, logs("ExpressView", "onAdShow  -type:1"));
        assertEquals(2, logs("TTAdNative", "load interstitial, code id: 945"));
        assertTrue(m_ads.hasPreloadAD("csj", "iad"));
    }

    @Test
    public void failedInterstitialLoadLetsTheNextLoadStart() {
        start();
        // An empty code id makes the load fail through onError; the next call must still be able
        // to start a load of its own.
        m_ads.showAdIAD("csj", "", "");
        idle();
        m_ads.showAdIAD("csj", "945", "");
        idle();
        assertEquals(1, logs("TTAdNative", "load interstitial, code id: 945"));
        assertTrue(m_ads.hasPreloadAD("csj", "iad"));
    }

    @Test
    public void splashFillsItsContainerUntilTimeOver() {
        start();
        ViewGroup container = m_ads.getAdByPlatform("csj").m_splashContainer;
        m_ads.showAdSplash("csj", "887366523", "");
        idle();
        assertEquals(1, container.getChildCount());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, container.getChildAt(0).getLayoutParams().height);
        // This lets TTSplashAd's 3000 ms countdown run, which is expected to empty the container.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        assertEquals(0, container.getChildCount());
        assertEquals(Arrays.asList(result("onAdShow", "IADActivity"), result("onAdTimeOver", "IADActivity")), script());
    }

    @Test
    public void rewardVideoPlaysToTheScriptAndRefillsTheQueue() {
        start();
        // With nothing queued, one call both loads and plays; onAdShow and onRewardVerify add no
        // script line to the expected list.
        m_ads.showAdVideo("csj", VIDEO_ID, "");
        idle();
        assertEquals(videoPlayed(), script());
        assertTrue(m_ads.hasPreloadAD("csj", "video"));

        // A queued video plays at once, and the queue is refilled again.
        ShadowLog.clear();
        // Because the log was cleared, the single load counted here is the refill, not a load for
        // this play.
        m_ads.showAdVideo("csj", VIDEO_ID, "");
        idle();
        assertEquals(videoPlayed(), script());
        assertEquals(1, logs("TTAdNative", "load reward video, code id: " + VIDEO_ID));
        assertTrue(m_ads.hasPreloadAD("csj", "video"));
    }

    @Test
    public void loadAdVideoOnlyQueues() {
        start();
        assertFalse(m_ads.hasPreloadAD("csj", "video"));
        m_ads.loadAdVideo("csj", VIDEO_ID, "");
        idle();
        assertEquals(new ArrayList<String>(), script());
        assertTrue(m_ads.hasPreloadAD("csj", "video"));
    }

    @Test
    public void loadAdVideoAndShowPlaysWhatItLoads() {
        start();
        // The "jrtt" platform name is accepted here and plays just as "csj" does.
        m_ads.loadAdVideoAndShow("jrtt", VIDEO_ID, "");
        idle();
        assertEquals(videoPlayed(), script());
    }

    @Test
    public void fullVideoLoadsAndPlays() {
        start();
        m_ads.showFullVideo("csj", "945406009", "");
        idle();
        assertEquals(Arrays.asList(result("onFullScreenVideoCached", "IADActivity"), result("onAdShow", "IADActivity"),
                result("onVideoComplete", "IADActivity"), result("onADClose", "IADActivity")), script());
        assertTrue(m_ads.hasPreloadAD("csj", "full_video"));
    }

    @Test
    public void changedIdsAreStoredPairedAndKeptOverARestart() {
        start();
        // Keys and values are comma-separated and paired by position, so jrtt_splash_posid gets
        // 123 and banner_time gets 45000; both are written to ads_file and applied to the live
        // platform object.
        m_ads.changeAdsIDs("jrtt_splash_posid,banner_time", "123,45000");
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("123", m_ads.getSettingNote(context, "ads_file", "jrtt_splash_posid"));
        assertEquals("45000", m_ads.getSettingNote(context, "ads_file", "banner_time"));
        assertEquals("123", m_ads.getAdByPlatform("jrtt").ads_splash_posid);

        // A new process starts from AdsConfig's own values.
        AdsConfig.jrtt_splash_posid = "YOUR_JRTT_SPLASH_POS_ID";
        AdsConfig.banner_time = "30000";
        // The second start reads the saved values back over the reset statics.
        start();
        assertEquals("123", AdsConfig.jrtt_splash_posid);
        m_ads.showAdBanner("csj", "946", "", "0");
        // An empty id here makes the splash fall back to the saved 123, which the log check below
        // expects.
        m_ads.showAdSplash("csj", "", "");
        idle();
        // The banner's slide interval comes from the saved banner_time.
        assertEquals(1, logs("TTNativeExpressAd", "slide interval: 45000 ms"));
        assertEquals(1, logs("TTAdNative", "load splash, code id: 123"));
    }

    @Test
    public void hasPreloadAdTellsWhatIsLoaded() {
        start();
        assertFalse(m_ads.hasPreloadAD("csj", "video"));
        assertFalse(m_ads.hasPreloadAD("csj", "iad"));
        assertFalse(m_ads.hasPreloadAD("csj", "full_video"));
        // A known but different platform and an unknown name both report nothing preloaded.
        assertFalse(m_ads.hasPreloadAD("gdt", "video"));
        assertFalse(m_ads.hasPreloadAD("foo", "video"));
    }

    @Test
    public void unknownPlatformLogsUnsupportedIsDroppedAndEmptyIdFails() {
        start();
        m_ads.showAdBanner("foo", "1", "", "0");
        idle();
        // An unknown platform gets a plain GameAdsBase, whose showBanner only logs its own name.
        assertSame(GameAdsBase.class, m_ads.getAdByPlatform("foo").getClass());
        assertEquals(1, logs("GameAdsBase", "showBanner"));

        for (String platform : new String[]{"gdt", "mt", "jrttna", "own"}) {
            m_ads.showAdVideo(platform, VIDEO_ID, "");
        }
        idle();
        // Each of the four platforms logs once under the AppActivity tag, and none of them hands
        // anything to the script.
        assertEquals(4, logs("AppActivity", "ads is null"));
        assertEquals(new ArrayList<String>(), script());

        m_ads.showFullVideo("csj", "", "");
        idle();
        // An empty full-video id is reported to the script as a single onError.
        assertEquals(Arrays.asList(result("onError", "IADActivity")), script());
    }

    /**
     * Starts the app and lets its launch splash, posted from a timer thread, come and go, so that
     * a test sees only its own events.
     */
    private AppActivity start() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        waitForLaunchSplash();
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        ShadowLog.clear();
        return activity;
    }

    private void waitForLaunchSplash() {
        ViewGroup splash = m_ads.getAdByPlatform("csj").m_splashContainer;
        // Polls for up to 5 s, sleeping 5 ms between main-looper runs, and stops early once the
        // splash view is added; on timeout it returns quietly and later asserts fail.
        long end = System.currentTimeMillis() + 5000;
        while (splash.getChildCount() == 0 && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    private static void idle() {
        // idle() runs only tasks that are due now; delayed ones, such as the splash countdown,
        // need runToEndOfTasks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long logs(String tag, String msg) {
        // Only exact message matches are counted.
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> msg.equals(item.msg)).count();
    }

    /** What the script was handed, in order. */
    private static List<String> script() {
        List<String> evaluated = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            evaluated.add(item.msg);
        }
        return evaluated;
    }

    private static String result(String status, String node) {
        // For example, result("onAdShow", "IADActivity") gives
        // cc.onGameAdsResult("playVideoAd_cb,,onAdShow,IADActivity"); with an empty field after
        // the first comma.
        return "cc.onGameAdsResult(\"playVideoAd_cb,," + status + "," + node + "\");";
    }

    private static List<String> videoPlayed() {
        return Arrays.asList(result("onADLoad", "RewardVideoActivity"), result("onVideoComplete", "RewardVideoActivity"),
                result("onADClose", "RewardVideoActivity"));
    }
}
