/*
 * Makes the banner visible and requests a new ad each time, so every show reloads the banner.
 */
package com.cylara.PopingStarsMania;

import android.view.View;

import com.google.android.gms.ads.AdRequest;

class ShowBannerTask implements Runnable {
	@Override
	public void run() {
		PopingStarsMania.adView.setVisibility(View.VISIBLE);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    PopingStarsMania.adView.loadAd(adRequest);
	}

}
