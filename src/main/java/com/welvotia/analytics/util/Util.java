/*
 * Bridges game calls to the Android side. Purchase, exit and more-games requests are posted as
 * Messages to AppConfig.mainHandler with distinct what codes. Analytics calls pass straight to
 * Analytics, and rank requests go to HttpConnector or are answered locally.
 */
package com.welvotia.analytics.util;

import android.os.Message;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * 工具类
 */
public class Util {

	public static boolean getIsOpenMusic(){
		return true;
	}
	/**
	 * 计费
	 */
	public static void pay(final int index , final int serial){
		// A purchase is posted only while paySerial is 0, and calls made while it is nonzero are
		// dropped. PayResultUtil.payBack sets it back to 0 on the GL thread.
		if (AppConfig.paySerial == 0) {
			Message msg = Message.obtain();
			msg.what = 0;
			msg.arg1 = serial;
			msg.arg2 = index;
			AppConfig.mainHandler.sendMessage(msg);
		}
	}
	
	/**
	 * 统计
	 */
	public static void oss(String id , String content , String label){
		Analytics.countEvent(id, content, label);
	}
	
	/**
	 * 关卡统计
	 */
	public static void  ossLevel(int id, int status){
		Analytics.ossLevel(id, status);
	}
	
	/**
	 * 退出游戏
	 */
	public static void exitGame(){
		Message msg = Message.obtain();
		msg.what = 1;
		AppConfig.mainHandler.sendMessage(msg);
	}
	
	/**
	 * 更多游戏
	 */
	public static void moreGame(){
		Message msg = Message.obtain();
		msg.what = 2;
		AppConfig.mainHandler.sendMessage(msg);
	}
	
	/**
	 * 获取排行榜数据
	 */
	public static void getRankData(int score,int type){
		// With the service off, the game gets HttpConnector.localData marked HTTP_SUCCESS on the
		// GL thread instead of a network result.
		if(!AppConfig.isOpenService)
		{
			((Cocos2dxActivity)AppConfig.context).runOnGLThread(new Runnable() {
				public void run() {
					Cocos2dxHelper.returnRankData(HttpConnector.HTTP_SUCCESS, HttpConnector.localData);
				}
			});
		}
		else
			HttpConnector.getInstance().rankRequest(score,type);
	}
	public static boolean isHasIMI()
	{
		// True only when both IMEI and IMSI are non-empty. equals("") on a null field would throw.
		return !HttpConnector.IMEI.equals("")&&!HttpConnector.IMSI.equals("");
	}
	
	public static String GetUserIMEI()
	{
		return HttpConnector.IMEI;
	}
	
	/**
	 * 设置支付界面的选择状态
	 */
	public static void setPayTips(int tips)
	{
		Cocos2dxHelper.setPayTips(tips);
	}
	
	/**
	 * 得到支付界面的选择状态
	 */
	public static boolean GetTipsState()
	{
		return true;
	}
}
