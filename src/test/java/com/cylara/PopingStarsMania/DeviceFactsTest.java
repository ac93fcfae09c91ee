/*
 * Checks the device and app facts that PopingStarsMania and AnalysisUtil report. Each test sets
 * Robolectric's telephony, connectivity, Build, locale or time zone shadows, then reads the static
 * getters back. phone() returns the shadow of the launched activity's TelephonyManager, so a test
 * can set the IMEI, IMSI, SIM operator and network type that the code reads. The getters take no
 * context argument, so every test calls launch() first.
 */
package com.cylara.PopingStarsMania;

import static com.cylara.PopingStarsMania.Launcher.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.cylara.DeviceUtil.AnalysisUtil;

import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class DeviceFactsTest {
	static ShadowTelephonyManager phone(Context context) {
		return shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
	}

	@Test
	public void deviceIdWithoutImeiIsAKeptUuid() {
		launch();
		String id = PopingStarsMania.getDeviceID();
		// Round-tripping through UUID.fromString proves the id is a canonical UUID string. The
		// second call must return the same value, so the id is kept rather than made anew.
		assertEquals(id, UUID.fromString(id).toString());
		assertEquals(id, PopingStarsMania.getDeviceID());
		assertEquals("UUID", AnalysisUtil.getDeviceIDType());
	}

	@Test
	public void deviceIdIsTheImei() {
		phone(launch()).setDeviceId("867530900000001");
		assertEquals("867530900000001", PopingStarsMania.getDeviceID());
		assertEquals("IMEI", AnalysisUtil.getDeviceIDType());
	}

	@Test
	public void operatorFromImsiPrefixElseSimOperator() {
		ShadowTelephonyManager phone = phone(launch());
		phone.setSubscriberId("460012345678901");
		// The operator follows the IMSI's first five digits: 46001 gives CUWO, 46005 gives CTAI
		// and 46007 gives CMMM.
		assertEquals("CUWO", PopingStarsMania.getOperator());
		assertEquals("460012345678901", AnalysisUtil.getIMSI());
		phone.setSubscriberId("460052345678901");
		assertEquals("CTAI", PopingStarsMania.getOperator());
		phone.setSubscriberId("460072345678901");
		assertEquals("CMMM", PopingStarsMania.getOperator());
		assertEquals("中国移动", AnalysisUtil.getOperator());

		phone.setSubscriberId(null);
		phone.setSimOperator("46006");
		// With no IMSI, getIMSI reports UNKNOWN and the operator falls back to the SIM operator
		// code, where 46006 gives CUWO.
		assertEquals("UNKNOWN", AnalysisUtil.getIMSI());
		assertEquals("CUWO", PopingStarsMania.getOperator());
		phone.setSimOperator("310260");
		phone.setSimOperatorName("中国电信");
		// 310260 matches none of the known codes, so the SIM operator name decides, and this name
		// gives CTAI.
		assertEquals("CTAI", PopingStarsMania.getOperator());
	}

	@Test
	public void networkTypeAndAccessName() {
		PopingStarsMania activity = launch();
		ShadowConnectivityManager network = shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE));
		network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// getNetworkState returns the active network's ConnectivityManager type, and getAccess
		// names it.
		assertEquals(ConnectivityManager.TYPE_WIFI, PopingStarsMania.getNetworkState());
		assertEquals("WIFI", AnalysisUtil.getAccess());

		network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE, true, NetworkInfo.State.CONNECTED));
		// Both the NetworkInfo subtype and the telephony network type are EDGE, so the assert
		// holds whichever one getAccess reads.
		phone(activity).setNetworkType(TelephonyManager.NETWORK_TYPE_EDGE);
		assertEquals(ConnectivityManager.TYPE_MOBILE, PopingStarsMania.getNetworkState());
		assertEquals("EDGE", AnalysisUtil.getAccess());

		network.setActiveNetworkInfo(null);
		// With no active network the state is -1 and the access name is UNKNOWN.
		assertEquals(-1, PopingStarsMania.getNetworkState());
		assertEquals("UNKNOWN", AnalysisUtil.getAccess());
	}

	@Test
	public void appAndDeviceFacts() {
		PopingStarsMania activity = launch();
		assertEquals("1.0", PopingStarsMania.getVersion());
		assertEquals("GooglePlay", PopingStarsMania.getChannel());
		assertEquals("GooglePlay", AnalysisUtil.getChannelType());
		assertEquals("com.cylara.PopingStarsMania", AnalysisUtil.getPackageName());
		assertSame(activity.getApplicationContext(), PopingStarsMania.getContext());

		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		// Width, a capital X, then height, all in pixels.
		assertEquals(metrics.widthPixels + "X" + metrics.heightPixels, AnalysisUtil.getScreenResolution());
		ShadowBuild.setModel("SM-G900F");
		// The hyphen in the model name is dropped: SM-G900F becomes SMG900F.
		assertEquals("SMG900F", AnalysisUtil.getPhoneModel());
		assertEquals("35", AnalysisUtil.getAndroidVersion());

		Locale locale = Locale.getDefault();
		TimeZone zone = TimeZone.getDefault();
		// Locale and time zone are process-wide defaults, so the finally block restores them for
		// the tests that run after this one.
		try {
			Locale.setDefault(Locale.CHINA);
			TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"));
			assertEquals("CN", AnalysisUtil.getCountry());
			assertEquals("zh", AnalysisUtil.getLanguage());
			assertEquals("PST", AnalysisUtil.getTimeZone());
		} finally {
			Locale.setDefault(locale);
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void openUrlViewsTheLink() {
		PopingStarsMania activity = launch();
		PopingStarsMania.openUrl("https://example.com/stars");
		// Robolectric records started activities instead of opening them, so the intent is read
		// back here.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("https://example.com/stars"), intent.getData());
	}

	@Test
	public void channelIdComesFromTheShippedFile() {
		launch();
		// LoadChannelID reads the id through the application context that getContext() returns.
		assertEquals("0000000000", PopingStarsManiaHelper.LoadChannelID(PopingStarsMania.getContext()));
	}
}
