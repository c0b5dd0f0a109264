/*
 * Logs events and hands the static onlineParams to the one registered listener in a main-looper
 * post.
 */
package com.umeng.analytics;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for Umeng analytics: each call is logged. onlineParams stands for the parameters set on
 * Umeng's console; a caller stores them here.
 */
public class MobclickAgent {
	protected static final String TAG = "MobclickAgent";
	public static JSONObject onlineParams = new JSONObject();
	private static UmengOnlineConfigureListener onlineListener;

	public static void onEvent(Context context, String eventId, Map<String, String> map) {
		Log.i(TAG, "onEvent " + eventId + " " + map);
	}

	/** Hands onlineParams to the listener later on the main looper, as a fetch would. */
	public static void updateOnlineConfig(Context context) {
		Log.i(TAG, "updateOnlineConfig");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (onlineListener != null) {
					onlineListener.onDataReceived(onlineParams);
				}
			}
		});
	}

	public static void setOnlineConfigureListener(UmengOnlineConfigureListener listener) {
		onlineListener = listener;
	}
}
