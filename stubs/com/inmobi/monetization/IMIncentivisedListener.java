// Stand-in for InMobi's listener of rewarded ads.
package com.inmobi.monetization;

import java.util.Map;

public interface IMIncentivisedListener {
	void onIncentCompleted(IMInterstitial ad, Map<Object, Object> rewards);
}
