/*
 * Marks the reward as earned before notifying native code, so a later dismissal task skips the
 * failure path.
 */
package com.cylara.PopingStarsMania;

class RewardSuccessTask implements Runnable {
	final RewardListener listener;
	
	RewardSuccessTask(RewardListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void run() {
		PopingStarsMania.mRewardAdSuccessed = true;
		PopingStarsMania.successAwardAd();
	}
}
