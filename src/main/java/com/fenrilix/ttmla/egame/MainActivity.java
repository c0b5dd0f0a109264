/*
 * Hosts the Cocos2d-x game and connects it to the Egame payment SDK, the CheckTool exit and
 * more-games screens, and the analytics wrapper. onCreate publishes this activity and a Handler
 * through AppConfig. Code holding AppConfig.mainHandler can post message 0 to pay (serial in arg1,
 * goods index in arg2), 1 for the exit dialog or 2 for more games. The pay listener passes each
 * outcome code to PayResultUtil, and onResume/onPause forward to both analytics agents.
 */
package com.fenrilix.ttmla.egame;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.sdk.log.EgameAgent;
import cn.play.dserv.CheckTool;
import cn.play.dserv.ExitCallBack;

import com.welvotia.analytics.util.Analytics;
import com.welvotia.analytics.util.AppConfig;
import com.welvotia.analytics.util.HttpConnector;
import com.welvotia.chaojimali.listener.PayResultUtil;
import com.welvotia.market.Good;
import com.welvotia.market.GoodsTable;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class MainActivity extends Cocos2dxActivity {
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This replaces the context stored by GameApplication. Analytics casts AppConfig.context
		// to Activity and HttpConnector casts it to Cocos2dxActivity, so it must be this activity.
		AppConfig.context = this;
		EgamePay.init(this);
		TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		String imei = tm.getDeviceId(), imsi = tm.getSubscriberId();
		// Null IDs become empty strings, so the query HttpConnector builds never contains the text
		// "null".
		HttpConnector.IMEI = imei == null ? "" : imei;
		HttpConnector.IMSI = imsi == null ? "" : imsi;
		handler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				switch (msg.what) {
				case 0:
					// Both values must be stored before pay(), which looks up the goods entry
					// through payIndex.
					AppConfig.paySerial = msg.arg1;
					AppConfig.payIndex = msg.arg2;
					pay();
					break;
				case 1:
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							CheckTool.exit(MainActivity.this,
									new ExitCallBack() {
										@Override
										public void exit() {
											// Once the exit is confirmed, the activity finishes
											// and the process is killed; cancel leaves the game
											// running.
											MainActivity.this.finish();
											android.os.Process
													.killProcess(android.os.Process
															.myPid());
										}

										@Override
										public void cancel() {

										}
									});
						}
					});
					break;
				case 2:
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							CheckTool.more(MainActivity.this);
						}
					});
					break;
				}
				// Returning false lets the Handler's own handleMessage run as well, which here is
				// the base no-op.
				return false;
			}
		});

		AppConfig.mainHandler = handler;
		Analytics.init();

	}

	protected void pay() {
		// An index with no GoodsTable entry makes pay() do nothing, so no result reaches
		// PayResultUtil.
		Good good = GoodsTable.get(AppConfig.payIndex);
		if (good != null) {
			HashMap<String, String> payParams = new HashMap<String, String>();
			payParams.put("toolsAlias", good.payCode);
			payParams.put("toolsDesc", good.name);
			EgamePay.pay(this, payParams, new EgamePayListener() {
				@Override
				public void paySuccess(Map params) {
					PayResultUtil.payBack(AppConfig.PAY_SUCCESS);

				}

				@Override
				public void payFailed(Map params, int errorInt) {
					// The SDK error code is dropped; every failure maps to the same PAY_FAILED
					// result.
					PayResultUtil.payBack(AppConfig.PAY_FAILED);
				}

				@Override
				public void payCancel(Map params) {
					PayResultUtil.payBack(AppConfig.PAY_CANCEL);
				}
			});
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Analytics.onResume();
		EgameAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Analytics.onPause();
		EgameAgent.onPause(this);
	}

	private void test() {
		((Cocos2dxActivity) AppConfig.context).runOnGLThread(new Runnable() {

			@Override
			public void run() {
				Cocos2dxHelper.payCallback(AppConfig.paySerial, AppConfig.PAY_SUCCESS);
				AppConfig.paySerial = 0;
			}
		});

		Good good = GoodsTable.get(AppConfig.payIndex);
		String result = "购买" + good.name + "成功!";
		Toast.makeText(AppConfig.context, result, Toast.LENGTH_SHORT).show();
	}

}
