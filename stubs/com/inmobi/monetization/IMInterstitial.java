// Stand-in for InMobi's full-screen ad (ad services are not rebuilt here). loadInterstitial
// makes it READY; show() plays a READY ad as a viewer who watches to the end: the reward is
// completed, then the screen is dismissed, and the ad is no longer READY.
package com.inmobi.monetization;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;

public class IMInterstitial {
	public enum State { INIT, READY }

	private State state = State.INIT;
	private IMIncentivisedListener incentivisedListener;
	private IMInterstitialListener interstitialListener;

	public IMInterstitial(Activity activity, String appId) {
	}

	public void setIMIncentivisedListener(IMIncentivisedListener listener) {
		incentivisedListener = listener;
	}

	public void setIMInterstitialListener(IMInterstitialListener listener) {
		interstitialListener = listener;
	}

	public State getState() {
		return state;
	}

	public void loadInterstitial() {
		state = State.READY;
		Log.i("IMInterstitial", "loadInterstitial");
		// Calls back at once, inside loadInterstitial; InMobi loads over the network and reports
		// the load later.
		interstitialListener.onInterstitialLoaded(this);
	}

	public void show() {
		if (state != State.READY) {
			return;
		}
		state = State.INIT;
		Log.i("IMInterstitial", "show");
		incentivisedListener.onIncentCompleted(this, new HashMap<Object, Object>());
		interstitialListener.onDismissInterstitialScreen(this);
	}
}
