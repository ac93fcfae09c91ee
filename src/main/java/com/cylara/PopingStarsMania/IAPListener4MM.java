/*
 * Receives MM purchase SDK callbacks. Only the billing result does real work; the download and
 * apply hooks are empty. onBillingFinish decides success from the status code, finds the item in
 * the returned Paycode and calls the matching PopingStarsMania method with "CMMM". It then always
 * shows a toast with the result and clears IAPHelper4MM's 100-star flags.
 */
package com.cylara.PopingStarsMania;

import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener4MM implements OnPurchaseListener {

	private final String TAG = "IAPListener";

	public void onInitFinish(int code) {
		Log.d(TAG, "Init finish, status code = " + code);
	}

	@Override
	public void onAfterApply() {

	}

	@Override
	public void onAfterDownload() {

	}

	@Override
	public void onBeforeApply() {

	}

	@Override
	public void onBeforeDownload() {

	}

	@Override
	public void onBillingFinish(String arg0, HashMap arg1) {
		Log.d(TAG, "billing finish, status code = " + arg0);
		String result = "订购结果：订购成功";
		String orderID = null;
		String paycode = null;
		String tradeID = null;
		boolean payresult = false;

		// Exactly these three status codes count as success. Any other code keeps payresult false
		// and replaces the message with the reason Purchase.getReason gives for it.
		if ("1030000".equalsIgnoreCase(arg0)
				|| "1020000".equalsIgnoreCase(arg0)
				|| "1090003".equalsIgnoreCase(arg0)) {

			payresult = true;
		} else {
			payresult = false;
			result = "订购结果：" + Purchase.getReason(arg0);
		}

		// With no result map, no reward or failure call is made, but the toast and the flag reset
		// below still happen.
		if (arg1 != null) {
			// orderID is always the empty string. On failure tradeID stays null, and each call
			// passes the reason text in its place.
			orderID = "";
			
			// only a successful order carries a trade id; a failed one reports the reason instead
			if(payresult == true)
			{
				tradeID = (String) arg1.get("TradeID");
				if (tradeID == null)
				{
					tradeID = ""; 
				}
			}
			paycode = (String) arg1.get("Paycode");
	        // A missing or blank Paycode skips dispatch. Matching uses contains, so the first
	        // constant found inside the returned code, in this order, wins.
	        if (paycode != null && paycode.trim().length() != 0) {
				if (paycode.contains(IAPHelper4MM.LEASE_PAYCODE_Commodity1)) {
					PopingStarsMania.get15stars(orderID, payresult ? tradeID : Purchase.getReason(arg0), payresult, "CMMM");
				} 
				else if (paycode.contains(IAPHelper4MM.LEASE_PAYCODE_Commodity2)) {
					PopingStarsMania.get30stars(orderID, payresult ? tradeID : Purchase.getReason(arg0), payresult, "CMMM");
				}
				else if (paycode.contains(IAPHelper4MM.LEASE_PAYCODE_Commodity3)) {
					PopingStarsMania.get50stars(orderID, payresult ? tradeID : Purchase.getReason(arg0), payresult, "CMMM");
				}
				else if (paycode.contains(IAPHelper4MM.LEASE_PAYCODE_Commodity4)) {
					if(IAPHelper4MM.mGet100Stars1 && !IAPHelper4MM.mGet100Stars2)
					{
						PopingStarsMania.get100stars1(orderID, payresult ? tradeID : Purchase.getReason(arg0), payresult, "CMMM");
					} 
					else if(!IAPHelper4MM.mGet100Stars1 && IAPHelper4MM.mGet100Stars2)
					{
						PopingStarsMania.get100stars2(orderID, payresult ? tradeID : Purchase.getReason(arg0), payresult, "CMMM");
					}
					
				} 
				else if (paycode.contains(IAPHelper4MM.LEASE_PAYCODE_Commodity5)) {
					PopingStarsMania.get200stars(orderID, payresult ? tradeID : Purchase.getReason(arg0), payresult, "CMMM");
				} 
				else if (paycode.contains(IAPHelper4MM.LEASE_PAYCODE_Commodity6)) {
					PopingStarsMania.get10stars(orderID, payresult ? tradeID : Purchase.getReason(arg0), payresult, "CMMM");
				}
				else if (paycode.contains(IAPHelper4MM.LEASE_PAYCODE_Commodity7)) {
					PopingStarsMania.get200starsnew(orderID, payresult ? tradeID : Purchase.getReason(arg0), payresult, "CMMM");
				}
				else if (paycode.contains(IAPHelper4MM.LEASE_PAYCODE_Commodity8)) {
					PopingStarsMania.getallgift(orderID, payresult ? tradeID : Purchase.getReason(arg0), payresult, "CMMM");
				}
	        }
		}
		System.out.println(result);
		PopingStarsManiaHelper.alert(result);
		// Reset after every billing result, success or not, so the next 100-star order must set
		// them again.
		IAPHelper4MM.mGet100Stars1 = false;
		IAPHelper4MM.mGet100Stars2 = false;
	}

	public void onQueryFinish(int arg0, HashMap arg1) {

	}

	public void onUnsubscribeFinish(int arg0) {

	}

	@Override
	public void onInitFinish(String status) {

	}

	@Override
	public void onQueryFinish(String status, HashMap<String, Object> arg1) {

	}

	@Override
	public void onUnsubscribeFinish(String arg0) {

	}
	
}
