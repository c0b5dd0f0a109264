/*
 * Drives Util.pay with EgamePay answering failure unless answerNext says otherwise. Each test
 * checks the game's payCallback (serial as given, type 1 success, 2 failure, 3 cancel), the toast
 * and the Umeng events. It also checks AppConfig.paySerial, which is non-zero while a purchase is
 * pending.
 */
package com.fenrilix.ttmla.egame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welvotia.analytics.util.AppConfig;
import com.welvotia.analytics.util.Util;

import cn.egame.terminal.paysdk.EgamePay;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PayTest extends GameTestBase {

	@Test
	public void unpaidPurchaseReportsFailureForTheCallersSerial() {
		launch();

		Util.pay(3, 9);
		idle();

		// Entry 0 is the init written by launch; index 3 asks for goods TOOL3.
		assertEquals("pay toolsAlias=TOOL3 toolsDesc=36个钻石", logs("EgamePay").get(1));
		assertEquals(Arrays.asList("payCallback serial=9 type=2"), logs("Cocos2dxHelper"));
		assertEquals("购买道具：[36个钻石] 失败！", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("onEvent payResult {Failed=36个钻石}",
				"onEvent PayFailed {商品名称=36个钻石, 商品价格=3.0}"), logs("MobclickAgent").subList(5, 7));
		// Back to 0 after the answer, so the purchase with serial 10 below goes through.
		assertEquals(0, AppConfig.paySerial);

		Util.pay(1, 10);
		idle();
		assertEquals("payCallback serial=10 type=2", logs("Cocos2dxHelper").get(1));
	}

	@Test
	public void successAndCancelReachTheGameAndAnalytics() {
		launch();

		EgamePay.answerNext(EgamePay.SUCCESS);
		Util.pay(5, 4);
		idle();
		assertEquals("payCallback serial=4 type=1", logs("Cocos2dxHelper").get(0));
		assertEquals("购买道具：[84个钻石] 成功！", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("UMGameAgent.pay money=6.0 coin=84.0 source=2",
				"onEvent payResult {Success=84个钻石}", "UMGameAgent.pay money=6.0 coin=84.0 source=2",
				"onEvent PaySuccess {商品名称=84个钻石, 商城5=1, 商品价格=6.0}"), logs("MobclickAgent").subList(5, 9));

		EgamePay.answerNext(EgamePay.CANCEL);
		Util.pay(7, 5);
		idle();
		assertEquals("payCallback serial=5 type=3", logs("Cocos2dxHelper").get(1));
		assertEquals("购买道具：[160钻石] 取消！", ShadowToast.getTextOfLatestToast());
		List<String> umeng = logs("MobclickAgent");
		assertEquals(Arrays.asList("onEvent payResult {Cancel=160钻石}"), umeng.subList(9, umeng.size()));
	}

	@Test
	public void aSecondPurchaseWhileOneIsPendingIsDropped() {
		launch();
		// A non-zero serial marks a purchase in progress, so this pay is dropped: only init is
		// logged and 7 stays.
		AppConfig.paySerial = 7;

		Util.pay(1, 8);
		idle();

		assertEquals(1, logs("EgamePay").size());
		assertEquals(7, AppConfig.paySerial);
	}

	@Test
	public void anIndexWithNoGoodAsksForNoPayment() {
		launch();

		// 15 is outside GoodsTable's keys 1 to 14, so neither a payment nor a callback happens.
		Util.pay(15, 8);
		idle();

		assertEquals(1, logs("EgamePay").size());
		assertTrue(logs("Cocos2dxHelper").isEmpty());
	}
}
