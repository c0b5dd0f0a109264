/*
 * Receives one payment outcome.
 */
package cn.egame.terminal.paysdk;

import java.util.Map;

/** Stand-in for the carrier billing SDK's result listener. */
public interface EgamePayListener {
	void paySuccess(Map params);

	void payFailed(Map params, int errorInt);

	void payCancel(Map params);
}
