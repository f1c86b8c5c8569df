/*
 * Static entry point that opens a URL in WebViewCodingActivity. It takes the running Unity
 * activity's application context, builds an intent carrying the URL as the "url" extra, and starts
 * it.
 */
package com.braletia.openweb;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class UnityOpenWebActivity extends UnityPlayerActivity {
	public static void StartWebView(String url) {
		Log.e("Unity", "in StartWebView");
		Context mContext = UnityPlayer.currentActivity.getApplicationContext();
		Intent intent = new Intent(mContext, WebViewCodingActivity.class);
		// An activity started from an application context rather than from an activity needs this
		// flag.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("url", url);
		Log.e("Unity", "in StartWebView2"+"+url = "+ url);
		mContext.startActivity(intent);
		Log.e("Unity", "in StartWebView3");
	}
}
