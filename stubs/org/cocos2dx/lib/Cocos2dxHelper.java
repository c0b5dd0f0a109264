/*
 * Records each callback as one log line.
 */
package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the native game's receivers in the Cocos2d-x engine. Each logs what the game got.
 */
public class Cocos2dxHelper {
	private static final String TAG = "Cocos2dxHelper";

	public static void payCallback(int serial, int type) {
		Log.i(TAG, "payCallback serial=" + serial + " type=" + type);
	}

	public static void returnRankData(int op, String data) {
		Log.i(TAG, "returnRankData op=" + op + " data=" + data);
	}

	public static void setPayTips(int tips) {
		Log.i(TAG, "setPayTips tips=" + tips);
	}
}
