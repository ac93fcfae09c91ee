/*
 * Holds the activity for the UI helpers that the purchase code uses, and reads the channel ID from
 * a bundled XML resource. alert and openUrl work only after init has stored the activity. alert
 * posts to mHandler so that listener callbacks from any thread show their toast on the handler's
 * thread. LoadChannelID reads the resource through getResFileContent, parses it and caches the
 * result in ChannelID.
 */
package com.cylara.PopingStarsMania;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class PopingStarsManiaHelper {

	static final String TAG = "PopingStarsManiaHelper";
	static final String CHANNEL_FILE = "mmiap.xml";
	
	private static Activity m_activity;
	static String ChannelID = "";
	
	static Handler mHandler = new Handler();

	public static void init(Activity activity) {
		m_activity = activity;
	}

	/**
	 * Always returns false; no request code is handled.
	 */
	public static boolean activityResult(int rc, int rs, Intent data) {
		
		return false;
	}

	public static void pause() {

	}

	public static void resume() {

	}
	
	static void alert(final String text)
	{
		mHandler.post(new Runnable(){
			@Override
			public void run() {
				Toast.makeText(m_activity, text, Toast.LENGTH_LONG).show();
			}
		});
	}
	
	
	public static void openUrl(String url)
	{
		// Any failure to start the view intent, such as no app being able to handle it, is
		// swallowed.
		try {
			Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			m_activity.startActivity(it);
		}
		catch(Exception e){

		}
	}
	
	public static void showFullAd(){
		PopingStarsMania.showAd();
	}
	
    public static String getResFileContent(String resFile, Context context) {  
        String content = null;  
        // 使用ClassLoader加载资源文件生成对应的输入流   
        InputStream in = context.getClass().getClassLoader().getResourceAsStream(resFile);
        // Returns null when the resource is missing or reading fails. Lines are appended without
        // separators, so "a\nb" comes back as "ab". Reading stops when ready() reports no buffered
        // input.
        if(in != null)  
        {  
            StringBuilder strBuilder = null;  
            // 逐行读取文件内容   
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));  
            try {  
                strBuilder = new StringBuilder();  
                while (reader.ready()) { 
                    String line = reader.readLine(); 
                    strBuilder.append(line); 
                }  
                reader.close();  
            } catch (IOException e) {  
                return content;
            }  
            content = strBuilder.toString(); 
        }  
        return content; 
    }  
    
	public static String LoadChannelID(Context context) {
		// Returns ChannelID at once unless it is still the initial empty literal, so the file is
		// parsed only until a value is stored.
		if(ChannelID != "")
		{
			return ChannelID;
		}
		
		String channelStr = getResFileContent(CHANNEL_FILE, context);
		if(channelStr != null && channelStr.length() !=0)
		{
			try{
				XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
				// 创建一个XmlPullParser
				XmlPullParser parser = factory.newPullParser();
				// 设置输入流 并指明编码方式
				byte[] data = channelStr.getBytes();
				ByteArrayInputStream bais = new ByteArrayInputStream(data);
				parser.setInput(bais, "utf-8");
				int eventType = parser.getEventType();
				while (eventType != XmlPullParser.END_DOCUMENT) {
					switch (eventType) {
					case XmlPullParser.START_DOCUMENT:
						break;
					case XmlPullParser.START_TAG:
						String tag = parser.getName();
						// Each channel start tag overwrites ChannelID, so the last one wins. For
						// example, <r><channel>abc</channel></r> yields "abc", and a file with no
						// such tag returns the empty string.
						if ("channel".equals(tag))
						{
							ChannelID = parser.nextText();
						}
						break;
					case XmlPullParser.END_TAG:
						break;
					case XmlPullParser.TEXT:
						break;
					default:
						break;
					}
					eventType = parser.next();
				}
			} catch (XmlPullParserException e) {
				// Parse errors, and a missing or empty file, all return "MM_No_Net" without
				// caching it, so the next call tries again.
				ChannelID = "";
				return "MM_No_Net";
			} catch (IOException e) {
				ChannelID = "";
				return "MM_No_Net";
			} catch (Exception e) {
				ChannelID = "";
				return "MM_No_Net";
			}
		}
		else
		{
			return "MM_No_Net";
		}

		return ChannelID;
	}
}
