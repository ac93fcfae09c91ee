/*
 * Starts a rewarded-ad load unless one is already ready, and clears the success flag whenever a
 * load starts.
 */
package com.cylara.PopingStarsMania;

import com.inmobi.monetization.IMInterstitial;

class LoadRewardTask implements Runnable {
	@Override
	public void run() {
		if(PopingStarsMania.mRewardedAd.getState() != IMInterstitial.State.READY) {
			PopingStarsMania.mRewardedAd.loadInterstitial();
			PopingStarsMania.mRewardAdSuccessed = false;
		}
	}
}
