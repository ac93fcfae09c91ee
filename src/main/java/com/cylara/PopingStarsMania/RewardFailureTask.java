/*
 * Runs after the rewarded ad is dismissed. If no completion was recorded, it reports failure to
 * native code and shows an alert built from string resources with an OK button.
 */
package com.cylara.PopingStarsMania;

import android.app.AlertDialog;

class RewardFailureTask implements Runnable {
	final InterstitialListener listener;
	
	RewardFailureTask(InterstitialListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void run() {
		// Skipped when RewardSuccessTask ran earlier on the same handler and set the flag.
		if(!PopingStarsMania.mRewardAdSuccessed) {
			PopingStarsMania.failureAwardAd();
			AlertDialog.Builder builder = new AlertDialog.Builder(PopingStarsMania.m_activity);
			builder.setMessage(PopingStarsMania.m_activity.getText(R.string.rewardApTip));
			builder.setTitle(PopingStarsMania.m_activity.getText(R.string.rewardApTitle));
			builder.setPositiveButton( "OK" ,new DialogDismissListener(this));
			AlertDialog dialog = builder.create();
			dialog.show();
		}	
	}
}
