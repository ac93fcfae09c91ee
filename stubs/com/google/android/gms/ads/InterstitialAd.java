// Stand-in for AdMob's full-screen ad (ad services are not rebuilt here): loadAd makes it
// loaded, and show() shows a loaded ad once; it logs each show under the tag "InterstitialAd".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private String adUnitId;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		// Loaded at once here; AdMob loads over the network, so isLoaded() turns true later.
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		Log.i("InterstitialAd", (loaded ? "show " : "nothing loaded to show ") + adUnitId);
		loaded = false;
	}
}
