// Stand-in for MM billing (billing services are not rebuilt here). Every order answers unpaid;
// only a test's own call to answerPaid(true) makes the orders after it answer paid, with a
// fresh trade id.
package mm.purchasesdk;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.UUID;

public class Purchase {
	static final String INIT_OK = "100";
	static final String PAID = "1030000";
	static final String UNPAID = "1040000";

	private static final Purchase instance = new Purchase();
	private static boolean paid;

	public static void answerPaid(boolean answer) {
		paid = answer;
	}

	public static Purchase getInstance() {
		return instance;
	}

	public static String getReason(String code) {
		return PAID.equals(code) ? "paid" : "not paid, code " + code;
	}

	public void setAppInfo(String appId, String appKey, int mode) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public void order(Context context, String paycode, OnPurchaseListener listener) {
		String code = paid ? PAID : UNPAID;
		HashMap<String, Object> result = new HashMap<String, Object>();
		result.put("Paycode", paycode);
		if (paid) {
			result.put("TradeID", UUID.randomUUID().toString());
		}
		Log.i("Purchase", "order " + paycode + ": " + getReason(code));
		listener.onBillingFinish(code, result);
	}
}
