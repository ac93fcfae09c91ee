/*
 * Drives the activity's static ad methods under Robolectric and judges them by what the ad stubs
 * log: banner requests under "AdView", interstitial shows under "InterstitialAd", rewarded loads
 * under "IMInterstitial", and native callbacks through Launcher.nativeCalls(). Every test starts
 * with launch(), and ad calls are followed by idle() so the work they queue on the main looper
 * runs before the asserts. Ad state sits in static fields of PopingStarsMania, such as adView,
 * mRewardedAd and mRewardAdSuccessed, which the tests read and set directly.
 */
package com.cylara.PopingStarsMania;

import static com.cylara.PopingStarsMania.Launcher.idle;
import static com.cylara.PopingStarsMania.Launcher.launch;
import static com.cylara.PopingStarsMania.Launcher.nativeCalls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	@Test
	public void bannerHidesAndShowsWithAFreshAd() {
		launch();
		PopingStarsMania.hideBannerAd();
		idle();
		assertEquals(View.INVISIBLE, PopingStarsMania.adView.getVisibility());

		PopingStarsMania.showBannerAd();
		idle();
		assertEquals(View.VISIBLE, PopingStarsMania.adView.getVisibility());
		// Two requests: one made during launch, which Launcher.start counts, and one more from
		// showBannerAd, so showing the banner asks for a new ad.
		assertEquals(2, ShadowLog.getLogsForTag("AdView").size());
	}

	@Test
	public void interstitialShowsOnlyWhenLoaded() {
		launch();
		PopingStarsMania.showAd();
		idle();
		// The stub logs every show() call, loaded or not, so an empty log means showAd() called no
		// show() before any ad was asked for.
		assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());

		PopingStarsMania.askAd();
		PopingStarsMania.showAd();
		PopingStarsMania.showAd();
		PopingStarsMania.askAd();
		PopingStarsManiaHelper.showFullAd();
		idle();
		// The first askAd load is used by one showAd, the second showAd finds it spent, and the
		// second askAd supplies the ad that showFullAd shows; a show for every call would give 3.
		assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
	}

	@Test
	public void rewardedVideoLoadsOnceAndToastsUntilReady() {
		PopingStarsMania activity = launch();
		PopingStarsMania.showAwardAd();
		idle();
		// Before any load, showAwardAd only toasts the loading text.
		assertEquals(activity.getString(R.string.rewardApLoading), ShadowToast.getTextOfLatestToast());

		PopingStarsMania.loadAwardAd();
		idle();
		PopingStarsMania.mRewardAdSuccessed = true;
		PopingStarsMania.loadAwardAd();
		idle();
		assertTrue(PopingStarsMania.mRewardAdSuccessed);
		// A single log means the second loadAwardAd, made with mRewardAdSuccessed forced true,
		// started no load.
		assertEquals(1, ShadowLog.getLogsForTag("IMInterstitial").size());
		assertTrue(nativeCalls().isEmpty());
	}

	@Test
	public void watchedRewardedVideoRewardsTheGame() {
		launch();
		PopingStarsMania.loadAwardAd();
		PopingStarsMania.showAwardAd();
		idle();
		// The stub's show() completes the reward before it dismisses, so the game hears success
		// alone and no explaining dialog opens.
		assertEquals(Collections.singletonList("successAwardAd()"), nativeCalls());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void dismissedRewardedVideoFailsAndExplains() {
		PopingStarsMania activity = launch();
		PopingStarsMania.loadAwardAd();
		idle();
		// A dismissal with no onIncentCompleted before it imitates a viewer who closed the video
		// early.
		new InterstitialListener(activity).onDismissInterstitialScreen(PopingStarsMania.mRewardedAd);
		idle();
		assertEquals(Collections.singletonList("failureAwardAd()"), nativeCalls());

		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		ShadowAlertDialog shadow = shadowOf(dialog);
		assertEquals(activity.getText(R.string.rewardApTitle), shadow.getTitle());
		assertEquals(activity.getText(R.string.rewardApTip), shadow.getMessage());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
	}
}
