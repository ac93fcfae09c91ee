// Stand-in for Egame billing (billing services are not rebuilt here). Every payment fails as
// unpaid; only a test's own call to answerPaid(true) makes the payments after it succeed.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public class EgamePay {
	static final int UNPAID = -1;

	private static boolean paid;

	public static void answerPaid(boolean answer) {
		paid = answer;
	}

	public static void pay(Activity activity, Map params, EgamePayListener listener) {
		Log.i("EgamePay", "pay " + params.get("toolsAlias") + (paid ? ": paid" : ": not paid"));
		if (paid) {
			listener.paySuccess(params);
		} else {
			listener.payFailed(params, UNPAID);
		}
	}
}
