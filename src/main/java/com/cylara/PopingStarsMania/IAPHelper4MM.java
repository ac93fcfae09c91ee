/*
 * Starts in-app purchases through the MM purchase SDK, in the same way IAPHelper4Egame does for
 * its channel. init fetches the shared Purchase instance, gives it the app info, then initialises
 * it with the activity and the single IAPListener4MM. Any exception there is only printed, so the
 * buy methods still post orders afterwards. Each buy method posts a runnable to mHandler that
 * calls purchase.order with its item's pay code and the same listener, printing any exception
 * instead of passing it on. The two 100-star methods share one pay code and set flags that the
 * listener reads to pick the reward.
 */
package com.cylara.PopingStarsMania;

import android.app.Activity;
import android.os.Handler;

import mm.purchasesdk.Purchase;

public class IAPHelper4MM {
	private static final String APPID = "YOUR_APP_ID";
	private static final String APPKEY = "YOUR_APP_KEY";
	
	private static Activity m_activity;
	private static IAPListener4MM mListener;
	public static Purchase  purchase;
	static Handler mHandler = new Handler();
	
	/**
	 * Pay codes passed to order. The listener finds the item by checking which of these the
	 * returned Paycode contains. buy10stars uses Commodity6 rather than a code in star order.
	 */
	public static final String LEASE_PAYCODE_Commodity1 = "30000857467108";
	public static final String LEASE_PAYCODE_Commodity2 = "30000857467109";
	public static final String LEASE_PAYCODE_Commodity3 = "30000857467110";
	public static final String LEASE_PAYCODE_Commodity4 = "30000857467111";
	public static final String LEASE_PAYCODE_Commodity5 = "30000857467112";
	public static final String LEASE_PAYCODE_Commodity6 = "30000857467107";
	public static final String LEASE_PAYCODE_Commodity7 = "30000857467113";
	public static final String LEASE_PAYCODE_Commodity8 = "30000857467114";
	
	public static boolean mGet100Stars1 = false;
	public static boolean mGet100Stars2 = false;;
	
	public static void init(Activity activity) {
		m_activity = activity;
		mListener = new IAPListener4MM();
		// setAppInfo comes before init, and init needs m_activity and mListener, which is why both
		// are assigned first.
		purchase = Purchase.getInstance();
		try {
			purchase.setAppInfo(APPID, APPKEY, 1);
			purchase.init(m_activity, mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void buy10stars()
	{
		mHandler.post(new Runnable(){
			@Override
			public void run() {
				try {
					purchase.order(m_activity, LEASE_PAYCODE_Commodity6, mListener);
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		});		
	}
	
	public static void buy15stars()
	{
		mHandler.post(new Runnable(){
			@Override
			public void run() {
				try {
					purchase.order(m_activity, LEASE_PAYCODE_Commodity1, mListener);
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		});		
	}
	
	public static void buy30stars()
	{
		mHandler.post(new Runnable(){
			@Override
			public void run() {
				try {
					purchase.order(m_activity, LEASE_PAYCODE_Commodity2, mListener);
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		});		
	}
	
	public static void buy50stars()
	{
		mHandler.post(new Runnable(){
			@Override
			public void run() {
				try {
					purchase.order(m_activity, LEASE_PAYCODE_Commodity3, mListener);
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		});		
	}
	
	public static void buy100stars1()
	{
		// Set before the order is posted so that onBillingFinish can tell this purchase from
		// buy100stars2, which sends the same Commodity4 code. The listener clears both flags after
		// every billing result.
		mGet100Stars1 = true;
		mGet100Stars2 = false;
		mHandler.post(new Runnable(){
			@Override
			public void run() {
				try {
					purchase.order(m_activity, LEASE_PAYCODE_Commodity4, mListener);
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		});		
	}
	
	public static void buy100stars2()
	{
		mGet100Stars1 = false;
		mGet100Stars2 = true;
		mHandler.post(new Runnable(){
			@Override
			public void run() {
				try {
					purchase.order(m_activity, LEASE_PAYCODE_Commodity4, mListener);
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		});		
	}
	
	public static void buy200stars()
	{
		mHandler.post(new Runnable(){
			@Override
			public void run() {
				try {
					purchase.order(m_activity, LEASE_PAYCODE_Commodity5, mListener);
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		});		
	}
	
	public static void buy200starsnew()
	{
		mHandler.post(new Runnable(){
			@Override
			public void run() {
				try {
					purchase.order(m_activity, LEASE_PAYCODE_Commodity7, mListener);
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		});		
	}
	
	public static void buyallgift()
	{
		mHandler.post(new Runnable(){
			@Override
			public void run() {
				try {
					purchase.order(m_activity, LEASE_PAYCODE_Commodity8, mListener);
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		});		
	}
}
