/*
 * Wraps the Umeng game analytics agent behind static calls that do nothing unless
 * AppConfig.isUseAnalytics is set. init must run after AppConfig.context is set: it starts the
 * agent and registers an online-config listener. Payment reports look up a goods entry's price and
 * quantity in GoodsTable and send them with source 2, while level and custom events pass straight
 * through. init and the payment and event calls catch their own exceptions and only log them.
 */
package com.welvotia.analytics.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.welvotia.market.Good;
import com.welvotia.market.GoodsTable;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Analytics {
	public static final String TAG = "Analytics";

	public static void init() {

		if (AppConfig.isUseAnalytics) {
			try {
				UMGameAgent.init(AppConfig.context);
				UMGameAgent.setDebugMode(AppConfig.isDebugAnalytics);
				MobclickAgent.updateOnlineConfig(AppConfig.context);
				online();
			} catch (Exception e) {
				Log.e(TAG, "init error");
			}
		}

	}

	public static void paySuccess(int index) {
		if (AppConfig.isUseAnalytics) {
			try {
				Good good = GoodsTable.get(index);
				// paySuccess reports by the index it is given, whereas payEx2 and payfailEx2 read
				// AppConfig.payIndex. A missing entry throws, and the exception is only logged.
				UMGameAgent.pay(good.price, good.num, 2);
			} catch (Exception e) {
				Log.e(TAG, "paySuccess error");
			}
			Log.i("TESTTT", "---paySuccess---index:" + index);
		}
	}

	public static void countEvent(String eID, String eName, String eData) {
		if (AppConfig.isUseAnalytics) {
			try {
				HashMap<String, String> kv = new HashMap<String, String>();
				// Each event carries a single key-value pair, with eName mapped to eData.
				kv.put(eName, eData);
				MobclickAgent.onEvent(AppConfig.context, eID, kv);
			} catch (Exception e) {
				Log.e(TAG, "countEvent error");
			}
			Log.i("TESTTT", "---countEvent---eID:" + eID + "  eName:" + eName
					+ "  eData" + eData);
		}
	}

	public static void ossLevel(int levelId, int type) {
		if (AppConfig.isUseAnalytics) {
			// A type other than 1, 2 or 3 reports nothing but is still logged.
			switch (type) {
			case 1: // 开始关卡
				UMGameAgent.startLevel(String.valueOf(levelId));
				break;
			case 2: // 失败关卡
				UMGameAgent.failLevel(String.valueOf(levelId));
				break;
			case 3: // 通过关卡
				UMGameAgent.finishLevel(String.valueOf(levelId));
				break;
			}
			Log.i("TESTTT", "---ossLevel---levelId:" + levelId + "  tyoe:" + type);
		}
	}

	public static void onResume() {
		if (AppConfig.isUseAnalytics) {
			// The cast throws unless AppConfig.context holds an Activity, which
			// MainActivity.onCreate arranges.
			UMGameAgent.onResume((Activity) AppConfig.context);
		}
	}

	public static void onPause() {
		if (AppConfig.isUseAnalytics) {
			UMGameAgent.onPause((Activity) AppConfig.context);
		}
	}

	public static void online() {
		UMGameAgent.updateOnlineConfig(AppConfig.context);
		UMGameAgent.setOnlineConfigureListener(new UmengOnlineConfigureListener() {
					@Override
					public void onDataReceived(JSONObject data) {
						if (data != null) {
							// Config is checked only while isUseOnlineUpdateData is false. The
							// received data must then name this build's versionName and
							// channelName before its version is considered.
							if (!AppConfig.isUseOnlineUpdateData) {
								try {
									// PackageVersion, Channel and ConfigVersion each hold a JSON
									// string that is parsed into its own nested object.
									String packageVerStr = data
											.getString("PackageVersion");
									if (packageVerStr != null) {
										String verNameStr = new JSONObject(
												packageVerStr)
												.getString("versionname");
										if (AppConfig.versionName
												.equals(verNameStr)) {
											String channelStr = data
													.getString("Channel");
											if (channelStr != null) {
												String channelNameStr = new JSONObject(
														channelStr)
														.getString("name");
												if (AppConfig.channelName
														.equals(channelNameStr)) {
													String verstr = data
															.getString("ConfigVersion");
													if (verstr != null) {
														int ver = new JSONObject(
																verstr)
																.getInt("version");
														// Only a newer version is stored. With configVer 1,
														// a received version 3 is written both to the
														// ConfigVersion preferences under configver and to
														// AppConfig.configVer, while 1 or 0 is ignored.
														if (AppConfig.configVer < ver) {
															SharedPreferences configVersionPrefs = AppConfig.context
																	.getSharedPreferences(
																			"ConfigVersion",
																			Context.MODE_PRIVATE);
															SharedPreferences.Editor editor = configVersionPrefs
																	.edit();
															editor.putInt(
																	"configver",
																	ver);
															editor.apply();
															AppConfig.configVer = ver;
														}
													}
												}
											}
										}
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						}
					}
				});
	}

	public static void payEx2(String billindex, int goodSrc, int level) {
		if (AppConfig.isUseAnalytics) {
			try {
				Good good = GoodsTable.get(AppConfig.payIndex);
				UMGameAgent.pay(good.price, good.num, 2);
				HashMap<String, String> kv = new HashMap<String, String>();

				// Only payIndex values up to 6 send the PaySuccess event, keyed by a shop number
				// parsed from billindex. A non-numeric billindex throws NumberFormatException
				// after UMGameAgent.pay has already been sent, and the exception is only logged.
				if (AppConfig.payIndex <= 6) { // 默认前6个购买点
					kv.put("商品名称", good.name + "");
					kv.put("商品价格", good.price + "");
					kv.put("商城" + Integer.parseInt(billindex), "1");
					MobclickAgent.onEvent(AppConfig.context, "PaySuccess", kv);

					Log.i("analyTest", "from PaySuccess, billindex= "
							+ billindex);
				}
			} catch (Exception e) {
				Log.d(TAG, e.toString());
			}
		}
	}

	public static void payfailEx2(String billindex, int goodSrc, int level) {
		if (AppConfig.isUseAnalytics) {
			try {
				Good good = GoodsTable.get(AppConfig.payIndex);
				HashMap<String, String> map = new HashMap<String, String>();
				// Unlike payEx2, a failure sends no payment to UMGameAgent, only the PayFailed
				// event with the name and price.
				map.put("商品名称", good.name + "");
				map.put("商品价格", good.price + "");
				MobclickAgent.onEvent(AppConfig.context, "PayFailed", map);
			} catch (Exception e) {
				Log.d(TAG, e.toString());
			}
		}
	}
}
