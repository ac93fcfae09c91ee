/*
 * Shows the rewarded ad when it is ready and clears the success flag for this viewing; otherwise
 * it shows a short loading toast and no ad.
 */
package com.cylara.PopingStarsMania;

import android.widget.Toast;

import com.inmobi.monetization.IMInterstitial;

class ShowRewardTask implements Runnable {
	@Override
	public void run() {
		if (PopingStarsMania.mRewardedAd.getState() == IMInterstitial.State.READY) {
	    	PopingStarsMania.mRewardedAd.show();
	    	PopingStarsMania.mRewardAdSuccessed = false;
	    } else {
	    	Toast.makeText(PopingStarsMania.m_activity, R.string.rewardApLoading, Toast.LENGTH_SHORT).show();
	    }
	}

}
