/*
 * Starts in-app purchases through the Egame pay SDK. init stores the activity and creates the
 * single IAPListener4Egame that every purchase reports to. It must run before any buy method,
 * because the posted runnables read those static fields when they execute. Each buy method posts a
 * runnable to mHandler that puts its item's code under the "toolsAlias" key and calls
 * EgamePay.pay. The two 100-star methods share one code, so they also set the flags that the
 * listener reads to tell them apart.
 */
package com.cylara.PopingStarsMania;

import android.app.Activity;
import android.os.Handler;

import cn.egame.terminal.paysdk.EgamePay;

import java.util.HashMap;
import java.util.Map;

public class IAPHelper4Egame {
	private static final String APPID = "YOUR_APP_ID";
	private static final String APPKEY = "YOUR_APP_KEY";
	
	private static Activity m_activity;
	private static IAPListener4Egame mListener;
	
	/**
	 * Created when the class loads, so it posts to the looper of the thread that first touches the
	 * class. Buy calls made from any thread therefore run their pay call on that thread.
	 */
	static Handler mHandler = new Handler();
	
	/**
	 * Item codes sent as "toolsAlias". The numbering does not follow the star amounts: buy10stars
	 * uses Commodity6 and buy15stars uses Commodity1. IAPListener4Egame maps the codes back with
	 * endsWith.
	 */
	public static final String LEASE_PAYCODE_Commodity1 = "TOOL1";
	public static final String LEASE_PAYCODE_Commodity2 = "TOOL2";
	public static final String LEASE_PAYCODE_Commodity3 = "TOOL3";
	public static final String LEASE_PAYCODE_Commodity4 = "TOOL4";
	public static final String LEASE_PAYCODE_Commodity5 = "TOOL5";
	public static final String LEASE_PAYCODE_Commodity6 = "TOOL6";
	public static final String LEASE_PAYCODE_Commodity7 = "TOOL7";
	public static final String LEASE_PAYCODE_Commodity8 = "TOOL8";
	
	/**
	 * Record which 100-star purchase is pending. buy100stars1 and buy100stars2 set both flags
	 * before posting the pay call, and the listener clears them when a payment fails.
	 */
	public static boolean mGet100Stars1 = false;
	public static boolean mGet100Stars2 = false;;
	
	public static void init(Activity activity) {
		m_activity = activity;
		mListener = new IAPListener4Egame();
	}
	
	public static void buy10stars()
	{
		mHandler.post(new Runnable(){
			@Override
			public void run() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("toolsAlias", LEASE_PAYCODE_Commodity6);
				EgamePay.pay(m_activity, params, mListener);
			}
		});	
	}
	
	public static void buy15stars()
	{
		mHandler.post(new Runnable(){
			@Override
			public void run() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("toolsAlias", LEASE_PAYCODE_Commodity1);
				EgamePay.pay(m_activity, params, mListener);
			}
		});	
	}
	
	public static void buy30stars()
	{
		mHandler.post(new Runnable(){
			@Override
			public void run() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("toolsAlias", LEASE_PAYCODE_Commodity2);
				EgamePay.pay(m_activity, params, mListener);
			}
		});	
	}
	
	public static void buy50stars()
	{
		mHandler.post(new Runnable(){
			@Override
			public void run() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("toolsAlias", LEASE_PAYCODE_Commodity3);
				EgamePay.pay(m_activity, params, mListener);
			}
		});	
	}
	
	public static void buy100stars1()
	{
		// Set at once, before posting, so the flags already name this purchase when the SDK's
		// callback arrives. A later call to buy100stars2 would switch them.
		mGet100Stars1 = true;
		mGet100Stars2 = false;
		mHandler.post(new Runnable(){
			@Override
			public void run() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("toolsAlias", LEASE_PAYCODE_Commodity4);
				EgamePay.pay(m_activity, params, mListener);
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
				Map<String, String> params = new HashMap<String, String>();
				params.put("toolsAlias", LEASE_PAYCODE_Commodity4);
				EgamePay.pay(m_activity, params, mListener);
			}
		});	
	}
	
	public static void buy200stars()
	{
		mHandler.post(new Runnable(){
			@Override
			public void run() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("toolsAlias", LEASE_PAYCODE_Commodity5);
				EgamePay.pay(m_activity, params, mListener);
			}
		});	
	}
	
	public static void buy200starsnew()
	{
		mHandler.post(new Runnable(){
			@Override
			public void run() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("toolsAlias", LEASE_PAYCODE_Commodity7);
				EgamePay.pay(m_activity, params, mListener);
			}
		});	
	}
	
	public static void buyallgift()
	{
		mHandler.post(new Runnable(){
			@Override
			public void run() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("toolsAlias", LEASE_PAYCODE_Commodity8);
				EgamePay.pay(m_activity, params, mListener);
			}
		});	
	}
}
