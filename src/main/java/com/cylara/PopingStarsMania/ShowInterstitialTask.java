/*
 * Shows the interstitial only once a load has completed; otherwise it does nothing.
 */
package com.cylara.PopingStarsMania;

class ShowInterstitialTask implements Runnable {
	@Override
	public void run() {
		if (PopingStarsMania.mInterstitialAd.isLoaded()) {
	    	PopingStarsMania.mInterstitialAd.show();
	    }
	}
}
