/*
 * Checks Util's forwarding: oss events and level stats to Umeng, pay tips to the game, two fixed
 * true answers, and GoodsTable's keys.
 */
package com.fenrilix.ttmla.egame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welvotia.analytics.util.Util;
import com.welvotia.market.GoodsTable;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class UtilTest extends GameTestBase {

	@Test
	public void eventReachesUmeng() {
		launch();

		Util.oss("shop", "open", "main");

		List<String> umeng = logs("MobclickAgent");
		assertEquals("onEvent shop {open=main}", umeng.get(umeng.size() - 1));
	}

	@Test
	public void levelStatsFollowTheStatusAndIgnoreOthers() {
		launch();
		// Counting first leaves launch's entries out of the comparison.
		int before = logs("MobclickAgent").size();

		Util.ossLevel(4, 1);
		Util.ossLevel(4, 2);
		Util.ossLevel(4, 3);
		// Status 1 starts, 2 fails and 3 finishes a level; 9 logs nothing.
		Util.ossLevel(4, 9);

		List<String> umeng = logs("MobclickAgent");
		assertEquals(Arrays.asList("UMGameAgent.startLevel 4", "UMGameAgent.failLevel 4",
				"UMGameAgent.finishLevel 4"), umeng.subList(before, umeng.size()));
	}

	@Test
	public void payTipsReachTheGameAndFixedAnswersHold() {
		// No launch() here, so these calls are expected to work without an activity, with no
		// idle().
		Util.setPayTips(2);

		assertEquals(Arrays.asList("setPayTips tips=2"), logs("Cocos2dxHelper"));
		assertTrue(Util.GetTipsState());
		assertTrue(Util.getIsOpenMusic());
	}

	@Test
	public void goodsStandAtKeysOneToFourteen() {
		for (int index = 1; index <= 14; index++) {
			assertNotNull(GoodsTable.get(index));
		}
		// Keys 0 and 15, just outside 1 to 14, give null.
		assertNull(GoodsTable.get(0));
		assertNull(GoodsTable.get(15));
	}
}
