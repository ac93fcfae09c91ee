/*
 * Runs in-app purchases through the MM and Egame billing stubs, and checks the toast and the
 * native call that the game receives in each case. Payments fail until a test calls
 * answerPaid(true). The @After method sets both stubs back to unpaid, because that flag is static
 * and would otherwise carry into the next test.
 */
package com.cylara.PopingStarsMania;

import static com.cylara.PopingStarsMania.Launcher.idle;
import static com.cylara.PopingStarsMania.Launcher.launch;
import static com.cylara.PopingStarsMania.Launcher.nativeCalls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cylara.DeviceUtil.AnalysisUtil;

import cn.egame.terminal.paysdk.EgamePay;
import mm.purchasesdk.Purchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
	@After
	public void answerUnpaid() {
		Purchase.answerPaid(false);
		EgamePay.answerPaid(false);
	}

	@Test
	public void mmOrderReachesTheGameUnpaidAndPaid() {
		launch();
		IAPHelper4MM.buy15stars();
		idle();
		String toast = ShadowToast.getTextOfLatestToast();
		assertTrue(toast, toast.startsWith("订购结果："));
		String reason = toast.substring("订购结果：".length());
		// The reason after the toast's prefix must also be get15stars' second argument; the first
		// argument is empty, and the last is the operator.
		assertEquals("get15stars(\"\", \"" + reason + "\", false, \"CMMM\")", nativeCalls().get(0));

		Purchase.answerPaid(true);
		IAPHelper4MM.buy100stars2();
		idle();
		// A paid order still passes an empty first argument, then a non-empty reason and true.
		assertTrue(nativeCalls().get(1), nativeCalls().get(1).matches("get100stars2\\(\"\", \"[^\"]+\", true, \"CMMM\"\\)"));
		assertEquals("订购结果：订购成功", ShadowToast.getTextOfLatestToast());
		assertFalse(IAPHelper4MM.mGet100Stars1 || IAPHelper4MM.mGet100Stars2);
	}

	@Test
	public void egamePaymentReachesTheGameUnpaidAndPaid() {
		launch();
		IAPHelper4Egame.buy30stars();
		idle();
		// The stub fails with code -1, which the optional minus sign in the pattern allows.
		assertTrue(ShadowToast.getTextOfLatestToast().matches("订购结果：失败。错误代码：-?\\d+"));
		assertTrue(nativeCalls().get(0).endsWith(", false, \"CTAI\")"));

		EgamePay.answerPaid(true);
		IAPHelper4Egame.buyallgift();
		idle();
		String call = nativeCalls().get(1);
		// A paid Egame order passes the same id twice, the device id followed by digits, which the
		// backreference \1 enforces.
		assertTrue(call, call.matches("getallgift\\(\"(" + AnalysisUtil.getDeviceID() + "\\d+)\", \"\\1\", true, \"CTAI\"\\)"));
	}
}
