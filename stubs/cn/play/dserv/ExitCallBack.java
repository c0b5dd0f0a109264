/*
 * Exit dialog outcomes.
 */
package cn.play.dserv;

/** Stand-in for the carrier exit SDK's callback. */
public interface ExitCallBack {
	void exit();

	void cancel();
}
