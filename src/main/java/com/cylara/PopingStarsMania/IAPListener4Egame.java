/*
 * Receives Egame payment results and turns them into reward or failure calls on PopingStarsMania.
 * Each callback reads the item code back from the "toolsAlias" entry that IAPHelper4Egame put in
 * the params and matches it with endsWith against the helper's constants. For the shared 100-star
 * code it uses the helper's flags to choose between get100stars1 and get100stars2. Every call
 * passes "CTAI" as the last argument, where IAPListener4MM passes "CMMM".
 */
package com.cylara.PopingStarsMania;

import cn.egame.terminal.paysdk.EgamePayListener;

import com.cylara.DeviceUtil.AnalysisUtil;

import java.util.Map;

public class IAPListener4Egame implements EgamePayListener {

	private final String TAG = "IAPListener";
	
	@Override
	public void paySuccess(Map params) {
		String paycode = params.get("toolsAlias").toString();
		// No trade ID is read from the params, so one is built from the device ID plus the current
		// time in whole seconds; for example, 12345678 ms appends "12345". Two results within the
		// same second on one device get the same ID, and orderID is the same string.
		String tradeID = AnalysisUtil.getDeviceID() + String.valueOf(System.currentTimeMillis() / 1000);
		String orderID = tradeID;
		
		if (paycode.endsWith(IAPHelper4Egame.LEASE_PAYCODE_Commodity1)) {
			PopingStarsMania.get15stars(orderID, tradeID, true, "CTAI");
		}
		else if (paycode.endsWith(IAPHelper4Egame.LEASE_PAYCODE_Commodity2)) {
			PopingStarsMania.get30stars(orderID, tradeID, true, "CTAI");
		}
		else if (paycode.endsWith(IAPHelper4Egame.LEASE_PAYCODE_Commodity3)) {
			PopingStarsMania.get50stars(orderID, tradeID, true, "CTAI");
		}
		else if (paycode.endsWith(IAPHelper4Egame.LEASE_PAYCODE_Commodity4)) {
			// If both flags are false, or both are true, no 100-star call is made.
			if(IAPHelper4Egame.mGet100Stars1 && !IAPHelper4Egame.mGet100Stars2)
			{
				PopingStarsMania.get100stars1(orderID, tradeID, true, "CTAI");
			} 
			else if(!IAPHelper4Egame.mGet100Stars1 && IAPHelper4Egame.mGet100Stars2)
			{
				PopingStarsMania.get100stars2(orderID, tradeID, true, "CTAI");
			}
					
		}
		else if (paycode.endsWith(IAPHelper4Egame.LEASE_PAYCODE_Commodity5)) {
			PopingStarsMania.get200stars(orderID, tradeID, true, "CTAI");
		}
		else if (paycode.endsWith(IAPHelper4Egame.LEASE_PAYCODE_Commodity6)) {
			PopingStarsMania.get10stars(orderID, tradeID, true, "CTAI");
		}
		else if (paycode.endsWith(IAPHelper4Egame.LEASE_PAYCODE_Commodity7)) {
			PopingStarsMania.get200starsnew(orderID, tradeID, true, "CTAI");
		}
		else if (paycode.endsWith(IAPHelper4Egame.LEASE_PAYCODE_Commodity8)) {
			PopingStarsMania.getallgift(orderID, tradeID, true, "CTAI");
		}
	}

	@Override
	public void payCancel(Map params) {
		String result = "订购结果：支付已取消";
		PopingStarsManiaHelper.alert(result);
		String tradeID =  AnalysisUtil.getDeviceID() + String.valueOf(System.currentTimeMillis() / 1000);
	}

	@Override
	public void payFailed(Map params, int ret) {
		String result = "订购结果：失败。错误代码：" + ret;
		String paycode = params.get("toolsAlias").toString();
		String tradeID =  AnalysisUtil.getDeviceID() + String.valueOf(System.currentTimeMillis() / 1000);
		String orderID = tradeID;
		// Failures are reported with false. Apart from the shared 100-star code, every item is
		// reported through get15stars.
		if (paycode.endsWith(IAPHelper4Egame.LEASE_PAYCODE_Commodity1)) {
			PopingStarsMania.get15stars(orderID, tradeID, false, "CTAI");
		}
		else if (paycode.endsWith(IAPHelper4Egame.LEASE_PAYCODE_Commodity2)) {
			PopingStarsMania.get15stars(orderID, tradeID, false, "CTAI");
		}
		else if (paycode.endsWith(IAPHelper4Egame.LEASE_PAYCODE_Commodity3)) {
			PopingStarsMania.get15stars(orderID, tradeID, false, "CTAI");
		}
		else if (paycode.endsWith(IAPHelper4Egame.LEASE_PAYCODE_Commodity4)) {
			if(IAPHelper4Egame.mGet100Stars1 && !IAPHelper4Egame.mGet100Stars2)
			{
				PopingStarsMania.get100stars1(orderID, tradeID, false, "CTAI");
			} 
			else if(!IAPHelper4Egame.mGet100Stars1 && IAPHelper4Egame.mGet100Stars2)
			{
				PopingStarsMania.get100stars2(orderID, tradeID, false, "CTAI");
			}
			
		}
		else if (paycode.endsWith(IAPHelper4Egame.LEASE_PAYCODE_Commodity5)) {
			PopingStarsMania.get15stars(orderID, tradeID, false, "CTAI");
		}
		else if (paycode.endsWith(IAPHelper4Egame.LEASE_PAYCODE_Commodity6)) {
			PopingStarsMania.get15stars(orderID, tradeID, false, "CTAI");
		}
		else if (paycode.endsWith(IAPHelper4Egame.LEASE_PAYCODE_Commodity7)) {
			PopingStarsMania.get15stars(orderID, tradeID, false, "CTAI");
		}
		else if (paycode.endsWith(IAPHelper4Egame.LEASE_PAYCODE_Commodity8)) {
			PopingStarsMania.get15stars(orderID, tradeID, false, "CTAI");
		}

		System.out.println(result);
		PopingStarsManiaHelper.alert(result);
		// Cleared after a failure so that a later purchase of the shared 100-star code does not
		// reuse this choice.
		IAPHelper4Egame.mGet100Stars1 = false;
		IAPHelper4Egame.mGet100Stars2 = false;
	}
}
