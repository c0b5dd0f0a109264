/*
 * Reports the result of the purchase at AppConfig.payIndex. It logs the result to analytics, tells
 * the game through Cocos2dxHelper.payCallback on the GL thread, then shows a short toast.
 */
package com.welvotia.chaojimali.listener;

import android.widget.Toast;

import com.welvotia.analytics.util.Analytics;
import com.welvotia.analytics.util.AppConfig;
import com.welvotia.analytics.util.Util;
import com.welvotia.market.Good;
import com.welvotia.market.GoodsTable;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class PayResultUtil {
	

	public static void payBack(final int type){
		// If type matches none of the three cases this stays empty, and the toast shows no text.
		String result = "";

		// For an unknown index nothing is reported, not even the game callback, and paySerial is
		// left as it is.
		Good good = GoodsTable.get(AppConfig.payIndex);
		if (good != null) {
			switch (type) {
			case AppConfig.PAY_SUCCESS:
				Analytics.paySuccess(AppConfig.payIndex);
				result = "购买道具：[" + good.name + "] 成功！";
				Util.oss("payResult", "Success", good.name);
				Analytics.payEx2(AppConfig.payIndex+"", 0,0);
				break;
			case AppConfig.PAY_FAILED:
				result = "购买道具：[" +good.name + "] 失败！";
				Util.oss("payResult", "Failed", good.name);
				Analytics.payfailEx2(AppConfig.payIndex+"", 0,0);
				break;
			case AppConfig.PAY_CANCEL:
				result = "购买道具：[" + good.name + "] 取消！";
				Util.oss("payResult", "Cancel", good.name);
				break;
			}
			
			
			((Cocos2dxActivity)AppConfig.context).runOnGLThread(new Runnable() {
				
				@Override
				public void run() {
					Cocos2dxHelper.payCallback(AppConfig.paySerial, type);
					// Reset after the callback so Util.pay accepts the next purchase.
					AppConfig.paySerial = 0;
				}
			});
			
			Toast.makeText(AppConfig.context, result, Toast.LENGTH_SHORT).show();
		}

	}
}
