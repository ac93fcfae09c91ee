/*
 * Requests a fresh AdMob interstitial with default settings; ShowInterstitialTask displays it only
 * once loading has finished.
 */
package com.cylara.PopingStarsMania;

import com.google.android.gms.ads.AdRequest;

class LoadInterstitialTask implements Runnable {
	@Override
	public void run() {
		AdRequest adRequest = new AdRequest.Builder().build();
		PopingStarsMania.mInterstitialAd.loadAd(adRequest);
	}
}
