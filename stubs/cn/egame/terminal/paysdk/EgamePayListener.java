// Stand-in for Egame billing's payment listener.
package cn.egame.terminal.paysdk;

import java.util.Map;

public interface EgamePayListener {
	void paySuccess(Map params);

	void payCancel(Map params);

	void payFailed(Map params, int code);
}
