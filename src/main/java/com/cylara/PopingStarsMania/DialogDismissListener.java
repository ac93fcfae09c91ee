/*
 * Closes the reward-failure alert when its OK button is pressed, leaving native reward reporting
 * to RewardFailureTask.
 */
package com.cylara.PopingStarsMania;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
	final RewardFailureTask task;
	
	DialogDismissListener(RewardFailureTask task){
		this.task =  task;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
