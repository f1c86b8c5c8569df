/*
 * Builds its screen in code: a vertical LinearLayout with a "Return Game" button that finishes the
 * activity, and below it a WebView that loads the "url" extra from the launching intent.
 * JavaScript is enabled, and followed links load in the same view.
 */
package com.braletia.openweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

public class WebViewCodingActivity2   extends Activity  {

    private WebView webView;
    private Button close;
    @SuppressLint("SetJavaScriptEnabled")
	@Override 
    protected void onCreate(Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState);
        
        Log.e("Unity", "in StartWebView1");
        // Must run before setContentView a few lines below, since a window feature cannot be
        // requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Log.e("Unity", "in StartWebView2");
        Intent intent = getIntent();
        Log.e("Unity", "in StartWebView3");
        
        LinearLayout mLinearLayout = new LinearLayout(this); 
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        mLinearLayout.setLayoutParams(layoutParams);
        mLinearLayout.setOrientation(LinearLayout.VERTICAL);
        setContentView(mLinearLayout);
		
		//add Button return game
        close = new Button(this); 
        close.setText("Return Game");
        close.setOnClickListener(new View.OnClickListener() {
			 
			@Override
			public void onClick(View v) {
				finish();	
			}
		});
        // Shared by both children: full width, height wrapping the content, and margins of 10
        // pixels on each side.
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mLayoutParams.topMargin = 10; 
        mLayoutParams.bottomMargin = 10; 
        mLayoutParams.leftMargin = 10; 
        mLayoutParams.rightMargin = 10;
		 
		webView = new WebView(this);
        // Children are laid out in the order they are added, so the button sits above the WebView
        // added at the end.
        mLinearLayout.addView(close, mLayoutParams);
		webView.loadUrl(intent.getStringExtra("url"));
		
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient2());
        mLinearLayout.addView(webView, mLayoutParams);
    }    
    private class WebViewClient2  extends android.webkit.WebViewClient  
    { 
        /**
         * Loads the link into the same view itself, then returns the framework's default answer.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url)  
        { 
            view.loadUrl(url);  
            return super.shouldOverrideUrlLoading(view, url);  
        } 
    }

	
}
