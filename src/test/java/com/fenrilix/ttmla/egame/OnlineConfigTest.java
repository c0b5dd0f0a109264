/*
 * Checks when online parameters handed to the app through MobclickAgent's listener change
 * AppConfig.configVer and the stored configver preference: only a ConfigVersion above the current
 * 1 for versionname 1.3 and channel SRT is taken.
 */
package com.fenrilix.ttmla.egame;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.welvotia.analytics.util.Analytics;
import com.welvotia.analytics.util.AppConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

public class OnlineConfigTest extends GameTestBase {

	/**
	 * Each value is a JSON object written as a string; a null version leaves ConfigVersion out.
	 */
	private static JSONObject params(String versionName, String channel, Integer version) throws Exception {
		JSONObject params = new JSONObject();
		params.put("PackageVersion", new JSONObject().put("versionname", versionName).toString());
		params.put("Channel", new JSONObject().put("name", channel).toString());
		if (version != null) {
			params.put("ConfigVersion", new JSONObject().put("version", version).toString());
		}
		return params;
	}

	private static int storedVersion() {
		return AppConfig.context.getSharedPreferences("ConfigVersion", Context.MODE_PRIVATE).getInt("configver", -1);
	}

	@After
	public void clearConsole() {
		MobclickAgent.onlineParams = new JSONObject();
	}

	@Test
	public void aHigherVersionForThisBuildIsTakenAndStored() throws Exception {
		// Set before launch because starting the activity delivers onlineParams through the posted
		// update; the checks right after need no idle().
		MobclickAgent.onlineParams = params("1.3", "SRT", 3);

		launch();

		assertEquals(3, AppConfig.configVer);
		assertEquals(3, storedVersion());
	}

	@Test
	public void anotherBuildOrChannelALowerVersionOrAMissingKeyChangesNothing() throws Exception {
		launch();
		// Wrong versionname, wrong channel, a version not above 1, and no ConfigVersion.
		for (JSONObject other : new JSONObject[] { params("1.2", "SRT", 3), params("1.3", "XYZ", 3),
				params("1.3", "SRT", 1), params("1.3", "SRT", null) }) {
			MobclickAgent.onlineParams = other;
			Analytics.online();
			idle();

			assertEquals(1, AppConfig.configVer);
			assertEquals(-1, storedVersion());
		}
	}
}
