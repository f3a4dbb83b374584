/*
 * Holds shared constants for the ad layer: string keys for ad providers, ad categories and ad
 * event states, integer flags for show, load and close requests, and provider ids. Only the id
 * fields and banner_time lack final, so other code can overwrite them at run time before an ad
 * class reads them.
 */
package com.telvinex.ygcs.ads.csj;

public class AdsConfig {
	public final static String ads_type_wifi = "wifi";
	public final static String ads_type_gdt = "gdt";
	public final static String ads_type_youmi = "youmi";
	public final static String ads_type_u3d = "u3d";
	public final static String ads_type_jrtt = "jrtt";
	public final static String ads_type_jrtt_native = "jrttna";
	public final static String ads_type_google = "google";
	public final static String ads_type_mt = "mt";
  public final static String ads_type_own = "own";

	public final static String cater_splash = "splash";
	public final static String cater_banner = "banner";
	public final static String cater_iad = "iad";
	public final static String cater_video  = "video";
	public final static String cater_full_video  = "full_video";
	public final static String cater_preloadvideo = "preload_video";
	/**
	 * Event state strings all begin with state_, so a state value cannot collide with a provider
	 * or category key above.
	 */
	public static final String state_click = "state_click";
	public static final String state_close = "state_close";
	public static final String state_complete = "state_complete";
	public static final String state_show = "state_show";
	public static final String state_no_load = "state_no_load";
	public static final String state_fail = "state_fail";

	public static final String state_ready = "state_ready";

	/**
	 * Request flags are grouped by tens per ad kind: banner uses 10 and 11, the interstitial 21 to
	 * 23, then splash 30, video 40, video load 50 and full video 60. All nine values differ, so
	 * one switch can dispatch on them.
	 */
	public static final int ads_flag_show_banner = 10;
	public static final int ads_flag_close_banner = 11;
	public static final int ads_flag_show_iad = 21;
	public static final int ads_flag_show_iad_aspopup = 22;
	public static final int ads_flag_close_iad_aspopup = 23;
	public static final int ads_flag_show_splash = 30;
	public static final int ads_flag_show_video = 40;
	public static final int ads_flag_load_video = 50;
	public static final int ads_flag_show_full_video = 60;

	public static String gdtads_appid = "YOUR_GDT_APP_ID";
	public static String gdtads_splash_posid = "YOUR_GDT_SPLASH_POS_ID";
	public static String gdtads_fulliad_posid = "YOUR_GDT_FULL_IAD_POS_ID";
	public static String gdtads_iad_posid = "YOUR_GDT_IAD_POS_ID";
	public static String banner_time = "30000";

  public static String jrtt_appid = "YOUR_JRTT_APP_ID";
  public static String jrtt_video_posid = "YOUR_JRTT_VIDEO_POS_ID";
  public static String jrtt_splash_posid = "YOUR_JRTT_SPLASH_POS_ID";
  public static String jrtt_fulliad_posid = "YOUR_JRTT_FULL_IAD_POS_ID";
}
