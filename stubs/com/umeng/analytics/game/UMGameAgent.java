/*
 * Logs each game analytics call under the inherited MobclickAgent tag.
 */
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

/** Stand-in for Umeng game analytics: each call is logged. */
public class UMGameAgent extends MobclickAgent {
	public static void init(Context context) {
		Log.i(TAG, "UMGameAgent.init");
	}

	public static void setDebugMode(boolean debug) {
		Log.i(TAG, "UMGameAgent.setDebugMode " + debug);
	}

	public static void pay(double money, double coin, int source) {
		Log.i(TAG, "UMGameAgent.pay money=" + money + " coin=" + coin + " source=" + source);
	}

	public static void startLevel(String level) {
		Log.i(TAG, "UMGameAgent.startLevel " + level);
	}

	public static void failLevel(String level) {
		Log.i(TAG, "UMGameAgent.failLevel " + level);
	}

	public static void finishLevel(String level) {
		Log.i(TAG, "UMGameAgent.finishLevel " + level);
	}

	public static void onResume(Context context) {
		Log.i(TAG, "UMGameAgent.onResume " + context);
	}

	public static void onPause(Context context) {
		Log.i(TAG, "UMGameAgent.onPause " + context);
	}
}
