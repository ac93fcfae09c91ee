/*
 * Receives InMobi interstitial callbacks for the rewarded ad, and only dismissal does anything. On
 * dismissal it posts RewardFailureTask to the shared handler. That task then runs after any
 * RewardSuccessTask posted earlier and decides whether the view counted as a failure. Every other
 * callback is empty.
 */
package com.cylara.PopingStarsMania;

import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitialListener;

import java.util.Map;

class InterstitialListener implements IMInterstitialListener {
	final PopingStarsMania owner;
	
	InterstitialListener(PopingStarsMania activity) {
		owner = activity;
	}

	@Override
	public void onDismissInterstitialScreen(IMInterstitial ad) {
		PopingStarsMania.mHandler.post(new RewardFailureTask(this));
	}

	@Override
	public void onInterstitialFailed(IMInterstitial ad, IMErrorCode errorCode) {
	}

	@Override
	public void onInterstitialInteraction(IMInterstitial ad,
			Map<String, String> params) {
	}

	@Override
	public void onInterstitialLoaded(IMInterstitial ad) {
	}

	@Override
	public void onLeaveApplication(IMInterstitial ad) {
	}

	@Override
	public void onShowInterstitialScreen(IMInterstitial ad) {
	}
}
