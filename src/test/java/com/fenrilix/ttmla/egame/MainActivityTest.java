/*
 * Checks MainActivity's wiring: at start it becomes AppConfig.context, sets the main handler and
 * initialises EgamePay and Umeng. It forwards resume and pause to both analytics and answers the
 * exit and more-games dialogs, and the device ids come from the TelephonyManager and travel with
 * the rank request.
 */
package com.fenrilix.ttmla.egame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Process;
import android.telephony.TelephonyManager;

import com.welvotia.analytics.util.AppConfig;
import com.welvotia.analytics.util.Util;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import rank.RankServer;

public class MainActivityTest extends GameTestBase {

	@Test
	public void startSetsContextHandlerPayAndAnalytics() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
		// Before any activity exists the application is already AppConfig.context; launch replaces
		// it with the activity.
		assertSame(RuntimeEnvironment.getApplication(), AppConfig.context);

		MainActivity activity = launch();

		assertSame(activity, AppConfig.context);
		assertNotNull(AppConfig.mainHandler);
		assertTrue(logs("EgamePay").get(0).startsWith("init"));
		// containsAll checks presence only, not order.
		assertTrue(logs("MobclickAgent").containsAll(Arrays.asList(
				"UMGameAgent.init", "UMGameAgent.setDebugMode false", "updateOnlineConfig")));
	}

	@Test
	public void resumeAndPauseReachBothAnalytics() {
		MainActivity activity = launch();
		assertTrue(logs("MobclickAgent").contains("UMGameAgent.onResume " + activity));
		assertTrue(logs("EgameAgent").contains("onResume " + activity));

		controller.pause();

		assertTrue(logs("MobclickAgent").contains("UMGameAgent.onPause " + activity));
		assertTrue(logs("EgameAgent").contains("onPause " + activity));
	}

	@Test
	public void exitFinishesAndKillsTheProcessWhileCancelKeepsTheGame() {
		MainActivity activity = launch();

		// Cancel comes first because exit finishes the activity and marks the process killed;
		// ShadowProcess only records the kill, so the test goes on.
		chooseOnExitDialog(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));

		chooseOnExitDialog(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void moreGamesOpensTheMorePage() {
		launch();

		Util.moreGame();
		idle();

		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void deviceIdentityComesFromTheTelephonyManager() throws Exception {
		TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setDeviceId("860000000000001");
		shadowOf(tm).setSubscriberId("460000000000002");
		// The ids are set before launch and the test relaunches after clearing them, so it expects
		// them to be read when the activity starts.
		launch();
		assertTrue(Util.isHasIMI());
		assertEquals("860000000000001", Util.GetUserIMEI());

		RankServer server = new RankServer(0);
		try {
			String answer = rankFrom(server.url(), 10);
			// RankServer echoes the request's imei and imsi query values into its answer, so this
			// shows both ids went out with the request.
			assertTrue(answer, answer.contains("imei=\"860000000000001\" imsi=\"460000000000002\""));
		} finally {
			server.stop();
		}

		shadowOf(tm).setDeviceId(null);
		shadowOf(tm).setSubscriberId(null);
		launch();
		assertFalse(Util.isHasIMI());
		// Missing ids give an empty string rather than null.
		assertEquals("", Util.GetUserIMEI());
	}
}
