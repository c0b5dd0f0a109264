/*
 * Gives the tests a launched MainActivity and helpers that read back what the SDK classes logged.
 * launch() stores the controller for later lifecycle steps, and idle() runs the main looper's
 * queue. awaitRankData() polls the Cocos2dxHelper log for returnRankData lines and counts the ones
 * already handed out in rankAnswers, so each call returns the next answer in order.
 */
package com.fenrilix.ttmla.egame;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welvotia.analytics.util.AppConfig;
import com.welvotia.analytics.util.HttpConnector;
import com.welvotia.analytics.util.Util;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Launches the app as Android does and reads what reached the stand-ins through their logs. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	protected ActivityController<MainActivity> controller;
	/**
	 * Starts at zero for every test because JUnit makes a new instance per test method.
	 */
	private int rankAnswers;

	@Before
	public void resetStaticState() {
		// Static state outlives a test in Robolectric's sandbox.
		AppConfig.paySerial = 0;
		AppConfig.configVer = 1;
		AppConfig.isOpenService = true;
	}

	protected MainActivity launch() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		return controller.get();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Asks the game to exit and presses the given button of the exit dialog. */
	protected static void chooseOnExitDialog(int button) {
		Util.exitGame();
		idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
	}

	protected static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** Asks the rank server at url for the score's rank and waits for the answer. */
	protected String rankFrom(String url, int score) throws InterruptedException {
		HttpConnector.httpUrl = url;
		Util.getRankData(score, 1);
		return awaitRankData();
	}

	/** Waits for the next rank answer, letting the main looper's clock run meanwhile. */
	protected String awaitRankData() throws InterruptedException {
		// Gives up after 600 rounds, about a minute of real time at 100 ms each, while the looper
		// clock moves 1 s per round.
		for (int i = 0; i < 600; i++) {
			List<String> answers = new ArrayList<String>();
			for (String message : logs("Cocos2dxHelper")) {
				if (message.startsWith("returnRankData")) {
					answers.add(message);
				}
			}
			// The log holds every answer of the test: after one answer rankAnswers is 1, so the
			// next call waits until a second line exists and returns it.
			if (answers.size() > rankAnswers) {
				return answers.get(rankAnswers++);
			}
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		}
		throw new AssertionError("no rank data");
	}
}
