/*
 * Answers each pay synchronously through the listener: failure, unless answerNext set another
 * outcome for that one call.
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the carrier's billing SDK. No payment can be made here: pay answers payFailed,
 * unless a test's own call to answerNext has set another answer for the next payment.
 */
public class EgamePay {
	public static final int SUCCESS = 1;
	public static final int FAILED = 2;
	public static final int CANCEL = 3;
	private static final String TAG = "EgamePay";
	private static int nextAnswer = FAILED;

	public static void init(Activity activity) {
		Log.i(TAG, "init " + activity);
	}

	/** For tests only: the answer the next pay gives. */
	public static void answerNext(int answer) {
		nextAnswer = answer;
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		Log.i(TAG, "pay toolsAlias=" + params.get("toolsAlias") + " toolsDesc=" + params.get("toolsDesc"));
		int answer = nextAnswer;
		nextAnswer = FAILED;
		if (answer == SUCCESS) {
			listener.paySuccess(params);
		} else if (answer == CANCEL) {
			listener.payCancel(params);
		} else {
			listener.payFailed(params, -1);
		}
	}
}
