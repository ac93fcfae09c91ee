/*
 * Hosts the cocos2d-x game activity and bridges it to Java-side services through public static
 * methods. Most of these methods post Runnable tasks to the shared handler, and the tasks drive an
 * AdMob banner, an AdMob interstitial and an InMobi rewarded ad held in static fields. onCreate
 * must run before any of those tasks, since it fills the ad fields and the activity reference they
 * all use. Reward outcomes go back to native code through successAwardAd or failureAwardAd. The
 * choice between them rests on mRewardAdSuccessed, which the show, completion and dismissal tasks
 * share.
 */
package com.cylara.PopingStarsMania;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMInterstitial;
import com.cylara.DeviceUtil.AnalysisUtil;
import com.cylara.DeviceUtil.DeviceInfoUtil;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class PopingStarsMania extends Cocos2dxActivity{
	static Activity m_activity;
	public static Context STATIC_REF = null;
	static AdView adView;
	static InterstitialAd mInterstitialAd;
	static IMInterstitial mRewardedAd;
	/**
	 * Built when the class is first initialized, so it is bound to that thread's looper; posted
	 * tasks run there one at a time, in posting order.
	 */
	static Handler mHandler = new Handler();
	/**
	 * Cleared when a rewarded ad is shown or a load starts, and set by RewardSuccessTask;
	 * RewardFailureTask reads it after dismissal to decide whether to report failure.
	 */
	static boolean mRewardAdSuccessed = false;
	
	@Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // getContext hands out this application context, not the activity itself.
        STATIC_REF = this.getApplicationContext();
        m_activity = this;
        AnalysisUtil.init(m_activity);
        AnalysisUtil.setChannelID("GooglePlay");
        AnalysisUtil.setChannelType("GooglePlay");
    
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Bottom gravity in a full-screen vertical layout puts the banner at the bottom edge of
        // the screen.
        layout.setGravity(Gravity.BOTTOM);
        
        // addContentView layers the layout over the current content instead of replacing it, so
        // the game view stays underneath the banner.
        addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID");
        adView.setAdSize(AdSize.BANNER);  
        layout.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        // First banner load; ShowBannerTask requests a fresh ad each time the banner is shown
        // again.
        adView.loadAd(adRequest);
        
        mInterstitialAd = new InterstitialAd(m_activity);
        // Only configured here: askAd must have loaded an ad before showAd can display one,
        // because ShowInterstitialTask checks isLoaded.
        mInterstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");

        InMobi.initialize(m_activity, "YOUR_INMOBI_APP_ID");
        mRewardedAd = new IMInterstitial(m_activity, "YOUR_INMOBI_APP_ID");
        // Two listeners sit on one ad: the incentive listener reports a completed view and the
        // interstitial listener reports dismissal, and the two tasks they post decide success or
        // failure.
        mRewardedAd.setIMIncentivisedListener(new RewardListener(this));
        mRewardedAd.setIMInterstitialListener(new InterstitialListener(this));

        PopingStarsManiaHelper.init(this);
        IAPHelper4MM.init(this);
        IAPHelper4Egame.init(this);
      
	}
	
	@Override protected void onActivityResult(int requestCode, int resultCode,Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	 @Override public void onPause(){
	        super.onPause();
	   }
	 
	 @Override public void onResume(){
	      super.onResume();
	}
	 
	 /**
	  * Finishes the activity and then ends the process; System.exit does not return normally, so
	  * the empty string is never actually handed back.
	  */
	 public static String mobileexitgame() {
		 m_activity.finish();
		 System.exit(0);
		 return "";
	 }
	 
	 @Override
	 public Cocos2dxGLSurfaceView onCreateView() {
	  		 Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
	  		 // Requests an RGB565 surface with no alpha channel, a 16-bit depth buffer and an
	  		 // 8-bit stencil buffer.
	  		 glSurfaceView.setEGLConfigChooser(5,6,5,0,16,8);
	  		 return glSurfaceView;
	  	}
	 
	 	 public static Context getContext()  
	    {  
	        return STATIC_REF ;  
	    }  
	    
	 
	    public static String getDeviceID()  
	    {  
	    	return AnalysisUtil.getDeviceID();
	    }  
	    
	    public static void openUrl(String url)
	    {
	    	PopingStarsManiaHelper.openUrl(url);
	    }
	    public static native void mobileexit();
	    
	    public static String getVersion()  
	    {  
	    	return AnalysisUtil.getVersion();
	    }  
	    
	    public static String getChannel()  
	    {  
	    	return AnalysisUtil.getChannelID();
	    }  
	    
	    public static String getOperator() {
	    	// The operator name is fetched again for each check; a name that contains neither
	    	// fixed substring falls through to "CMMM".
	    	if(DeviceInfoUtil.getOperatorName(m_activity).contains("中国联通")){
	    		return "CUWO";
	    	} else if(DeviceInfoUtil.getOperatorName(m_activity).contains("中国电信")){
	    		return "CTAI";
	    	} else {
	    		return "CMMM";
	    	}
	    }
	    
	    /**
	     * Each ad method only posts a task and returns at once, so the ad work happens later on
	     * the handler's thread and not on the caller's.
	     */
	    public static void showBannerAd(){
	    	mHandler.post(new ShowBannerTask());
	    }
	    
	    public static void hideBannerAd(){
	    	mHandler.post(new HideBannerTask());
	    }
	    
	    public static int getNetworkState(){
	    	return AnalysisUtil.getNetworkState();
	    }
	    
	    public static void askAd() {
	    	mHandler.post(new LoadInterstitialTask());
	    }
	    
	    public static void showAd(){
	    	mHandler.post(new ShowInterstitialTask());
	    }
	    
	    public static void showAwardAd(){
	    	mHandler.post(new ShowRewardTask());
	    }
	    
	    public static void loadAwardAd(){
	    	mHandler.post(new LoadRewardTask());
	    }
	    
	    /**
	     * Called by RewardSuccessTask and RewardFailureTask respectively, at most one per
	     * dismissal when completion is posted before dismissal.
	     */
	    public static native void successAwardAd();
	    
	    public static native void failureAwardAd();
	    
	    /**
	     * Native methods are resolved against the loaded native library on their first call; a
	     * missing symbol fails only at that call.
	     */
	    public static native void get10stars(String orderID, String tradeID, boolean result, String channel);
	    public static native void get15stars(String orderID, String tradeID, boolean result, String channel);
	    public static native void get30stars(String orderID, String tradeID, boolean result, String channel);
	    public static native void get50stars(String orderID, String tradeID, boolean result, String channel);
	    public static native void get100stars1(String orderID, String tradeID, boolean result, String channel);
	    public static native void get100stars2(String orderID, String tradeID, boolean result, String channel);
	    public static native void get200stars(String orderID, String tradeID, boolean result, String channel);
	    public static native void get200starsnew(String orderID, String tradeID, boolean result, String channel);
	    public static native void getallgift(String orderID, String tradeID, boolean result, String channel);

	    static {
	         // Runs at class initialization, before any native method here can be called; without
	         // it those calls throw UnsatisfiedLinkError.
	         System.loadLibrary("cocos2dcpp");
	    }
}
