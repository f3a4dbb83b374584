/*
 * Keeps a single process-wide TTAdSdk initialisation behind a static flag. init starts the SDK
 * with a config built from the app id. getInstance throws until init has run, then returns the
 * SDK's ad manager.
 */
package com.telvinex.ygcs.ads.csj;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class TTAdManagerHolder {
  private static boolean sInit;

  public static TTAdManager getInstance() {
    if (!sInit) {
      throw new RuntimeException("TTAdSdk is not init, please check.");
    }
    return TTAdSdk.getAdManager();
  }

  public static void init(Context context,String appid) {
    // Only the first init call takes effect; later calls, even with a different app id, are
    // ignored.
    if (!sInit) {
      TTAdSdk.init(context, buildConfig(appid));
      sInit = true;
    }
  }

  public  static void resetId(Context context,String appid)
  {
  }

  /**
   * The config turns on TextureView playback, notifications, lock-screen landing pages, debug
   * logging, multi-process support and async init, and allows direct downloads on Wi-Fi only.
   */
  private static TTAdConfig buildConfig(String appId) {
    return new TTAdConfig.Builder()
            .appId(appId)
            .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
            .appName("jrttad")
            .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
            .allowShowNotify(true) //是否允许sdk展示通知栏提示
            .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
            .debug(true) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
            .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI) //允许直接下载的网络状态集合
            .supportMultiProcess(true) //是否支持多进程
            .asyncInit(true) //是否异步初始化sdk,设置为true可以减少SDK初始化耗时
            .build();
  }
}
