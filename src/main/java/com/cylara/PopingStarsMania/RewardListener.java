/*
 * Handles the InMobi incentive-completed callback by posting RewardSuccessTask, so the flag is set
 * and native code notified on the shared handler thread.
 */
package com.cylara.PopingStarsMania;

import com.inmobi.monetization.IMIncentivisedListener;
import com.inmobi.monetization.IMInterstitial;

import java.util.Map;

class RewardListener implements IMIncentivisedListener {
	final PopingStarsMania owner;
	
	RewardListener(PopingStarsMania activity) {
		owner = activity;
	}
	
	@Override
	public void onIncentCompleted(IMInterstitial ad, Map<Object, Object> rewards) {
		PopingStarsMania.mHandler.post(new RewardSuccessTask(this));
	}

}
