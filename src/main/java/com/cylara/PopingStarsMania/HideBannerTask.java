/*
 * Hides the banner but keeps its layout space; runs on the shared handler.
 */
package com.cylara.PopingStarsMania;

import android.view.View;

class HideBannerTask implements Runnable {
	@Override
	public void run() {
		PopingStarsMania.adView.setVisibility(View.INVISIBLE);
	}

}
