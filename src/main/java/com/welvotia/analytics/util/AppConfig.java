/*
 * Holds process-wide mutable state shared by the activity, analytics and HTTP code: context and
 * handler, analytics switches, config version, pay result codes, and the pending payment's serial
 * and goods index.
 */
package com.welvotia.analytics.util;

import android.content.Context;
import android.os.Handler;

public class AppConfig {
	public static Context context;
	public static Handler mainHandler;

	public static final int PAY_SUCCESS = 1;
	public static final int PAY_FAILED = 2;
	public static final int PAY_CANCEL = 3;

	public static boolean isUseAnalytics = true;
	public static boolean isUseOnlineUpdateData = false;
	public static boolean isDebugAnalytics = false;

	public static int configVer = 1;
	public static String channelName = "SRT";
	public static String versionName = "1.3";

	public static int payIndex = 0;
	public static int paySerial = 0;

	public static boolean isOpenService = true;

	public static String httpUrl;
}
