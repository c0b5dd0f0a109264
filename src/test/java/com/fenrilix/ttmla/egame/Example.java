/*
 * Runs the app once from its manifest through a failed purchase, a rank request to a local
 * RankServer, level events, the more-games dialog and the exit dialog, printing what each step
 * shows; it asserts nothing.
 */
package com.fenrilix.ttmla.egame;

import android.app.AlertDialog;

import com.welvotia.analytics.util.HttpConnector;
import com.welvotia.analytics.util.Util;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import rank.RankServer;

/** Starts the app from its manifest and plays the native game's part once: mvn test -Dtest=Example */
public class Example extends GameTestBase {

	@Test
	public void playOnce() throws Exception {
		// Echoes every Log call to standard output, so the SDK classes' log lines appear among the
		// prints.
		ShadowLog.stream = System.out;
		RankServer server = new RankServer(0);
		HttpConnector.httpUrl = server.url();
		System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
		// Built without launch(), so the base class's controller stays null here.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
		System.out.println("activity: " + activity);

		Util.pay(1, 1);
		idle();
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());

		Util.getRankData(100, 1);
		awaitRankData();
		server.stop();

		Util.oss("level", "start", "1");
		Util.ossLevel(1, 1);

		Util.moreGame();
		idle();
		System.out.println("more games dialog showing: " + ShadowAlertDialog.getLatestAlertDialog().isShowing());

		chooseOnExitDialog(AlertDialog.BUTTON_POSITIVE);
		System.out.println("exit chosen, activity finishing: " + activity.isFinishing());
	}
}
