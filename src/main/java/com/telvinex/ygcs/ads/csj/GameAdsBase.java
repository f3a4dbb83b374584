/*
 * Base class for per-provider ad helpers: init records the host activity and platform key, the
 * setters attach view containers, and every ad request method here only logs, so a provider
 * subclass overrides the ones it supports. Lifecycle hooks likewise only log. State lives in
 * public fields that subclasses and callers share. init and the container setters must run before
 * closeBanner or any toast helper, because those read the fields. Private logMessage and showToast
 * format the text for the protected log and toast wrappers.
 */
package com.telvinex.ygcs.ads.csj;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.telvinex.ygcs.AppActivity;

/*
 * 广告工具类基类
 * */


public class GameAdsBase {
	protected static final String TAG = "GameAds";
	public AppActivity m_activity = null;

	public RelativeLayout m_bannerContainer = null;
	public RelativeLayout m_videoContaner = null;
	public ViewGroup m_splashContainer = null;
	public String ads_appid = "";
	public String ads_video_posid = "";
	public String ads_splash_posid = "";
	private String m_adsPlatform = null; // 广告平台，可取值&可自定义：gdt（表示：广点通） jrtt（表示：今日头条）u3d(表示：Unity import)

	/**
	 * Always returns true here, since it only stores the activity and platform key and does no
	 * other setup.
	 */
	public boolean init(AppActivity activity, String adsPlatform) {
		this.m_activity = activity;
		this.m_adsPlatform = adsPlatform;
		Log.d("GameAdsBase", "init");
		return true;
	}
	public  String getPlatform(){
		return m_adsPlatform;
	}
	
	public void setBannerContainer(RelativeLayout container)
	{
		this.m_bannerContainer = container;
	}
  public void setSplashContainer(ViewGroup container)
  {
    this.m_splashContainer = container;
  }
  public void setVideoContaner(RelativeLayout container) {
		this.m_videoContaner = container;
	}
	public void showBanner(String ads_id,String bannerJSONConfig) {
		Log.d("GameAdsBase", "showBanner");
	}
	public void closeBanner() {
		Log.d("GameAdsBase", "closeBanner");
		// Throws a NullPointerException if setBannerContainer was never called, because the field
		// starts as null.
		m_bannerContainer.removeAllViews();
	}
	public void showIAD(String ads_id,String json) {
		Log.d("GameAdsBase", "showIAD");
	}
	public void preloadIAD(String ads_id,String json) {
		Log.d("GameAdsBase", "preloadIAD");	
	}
	/**
	 * With no preload support in the base class, this reports false for any id.
	 */
	public boolean hasPreloadAD(String ads_id) {
		return false;
	}	
	public void showIADAsPopupWindow(String ads_id,String param) {
		Log.d("GameAdsBase", "showIADAsPopupWindow");
	}	

	public void closeIADAsPopupWindow() {
		Log.d("GameAdsBase", "closeIADAsPopupWindow");
	}		
	public void showSplash(String param) {
		Log.d("GameAdsBase", "showSplash");
	}
	public void loadVideo(String ads_id,String param) {
		Log.d("GameAdsBase", "loadVideo");
	}	
	public void showVideo(String ads_id,String param) {
		Log.d("GameAdsBase", "showVideo");
	}
	public void showFullVideo(String ads_id,String param) {
		Log.d("GameAdsBase", "showFullVideo:"+ads_id+" ,"+param);
	}	
	/**
	 * The parameter order is appid, splash, video, while the fields are assigned video before
	 * splash. Callers must pass the splash id second.
	 */
	public void resetIds(String appid,String splash_posid,String video_posid){
		ads_appid = appid;
		ads_video_posid = video_posid;
		ads_splash_posid = splash_posid;
	}
	protected void onDestroy()
	{
		Log.d("GameAdsBase", "onDestroy");

	}
	
	protected void onResume() 
	{
		Log.d("GameAdsBase", "onResume");
	}
	protected void onPause()
	{
		Log.d("GameAdsBase", "onPause");

	}
	protected void onStop()
	{
		Log.d("GameAdsBase", "onStop");
	}
	protected void onBackPressed()
	{
		Log.d("GameAdsBase", "onBackPressed");
	}
	/**
	 * 输出Debug级别的日志信息
	 * 
	 * @param format
	 *            信息格式
	 * @param args
	 *            参数列表
	 */
	protected void logDebug(String format, Object... args)
	{
		logMessage(Log.DEBUG, format, args);
	}

	/**
	 * 输出Info级别的日志信息
	 * 
	 * @param format
	 *            信息格式
	 * @param args
	 *            参数列表
	 */
	protected void logInfo(String format, Object... args)
	{
		logMessage(Log.INFO, format, args);
	}

	/**
	 * 输出Error级别的日志信息
	 * 
	 * @param format
	 *            信息格式
	 * @param args
	 *            参数列表
	 */
	protected void logError(String format, Object... args)
	{
		logMessage(Log.ERROR, format, args);
	}

	/**
	 * 弹出Toast信息
	 * 
	 * @param format
	 *            信息格式
	 * @param args
	 *            参数列表
	 */
	protected void showShortToast(String format, Object... args)
	{
		showToast(Toast.LENGTH_SHORT, format, args);
	}

	/**
	 * 弹出Toast提示信息
	 * 
	 * @param format
	 *            信息格式
	 * @param args
	 *            参数列表
	 */
	protected void showLongToast(String format, Object... args)
	{
		showToast(Toast.LENGTH_LONG, format, args);
	}

	/**
	 * 输出日志信息
	 * 
	 * @param level
	 *            日志级别
	 * @param format
	 *            信息格式
	 * @param args
	 *            参数列表
	 */
	private void logMessage(int level, String format, Object... args)
	{
		// String.format throws an IllegalFormatException when args do not match the format's
		// specifiers, so a bad pattern fails here before anything is logged.
		String msg = String.format(format, args);
		// Any level other than ERROR, INFO or DEBUG matches no case, and the message is dropped
		// without notice.
		switch (level)
		{
		case Log.ERROR:
			Log.e(TAG, msg);
			break;

		case Log.INFO:
			Log.i(TAG, msg);
			break;

		case Log.DEBUG:
			Log.d(TAG, msg);
			break;
		}
	}

	/**
	 * 弹出Toast提示信息
	 * 
	 * @param duration
	 *            时长，取值：Toast.LENGTH_SHORT(0), Toast.LENGTH_LONG(1),
	 * @param format
	 *            信息格式
	 * @param args
	 *            参数列表
	 */
	private void showToast(int duration, String format, Object... args)
	{
		String msg = String.format(format, args);
		// m_activity serves as the Toast context, so init must have run first. The toast is shown
		// at once with the given duration.
		Toast.makeText(m_activity, msg, duration).show();
	}
}
