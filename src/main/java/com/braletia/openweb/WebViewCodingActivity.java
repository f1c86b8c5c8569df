/*
 * Dialog-themed landscape browser built entirely in code. onCreate reads the "url" extra, builds a
 * FrameLayout holding a full-size WebView with a red close icon pinned top-right, and keeps the
 * WebView and start URL in fields. onBackPressed uses those fields to go back to the start page,
 * so Back never leaves the activity and only the close icon finishes it. The close icon comes from
 * one of two near-identical builders, chosen by API level.
 */
package com.braletia.openweb;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.Toast;

public class WebViewCodingActivity extends Activity {

	String homeUrl ="";
	/**
	 * Stays null if onCreate throws before the assignment, and then Back does nothing.
	 */
	WebView view = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Applied after super.onCreate but before any view is set, so the dialog style covers the
		// content built below.
		setTheme(android.R.style.Theme_Holo_Dialog_NoActionBar);

		try {
			String url = getIntent().getStringExtra("url");

			final Activity parent = this;
			FrameLayout layout = new FrameLayout(parent);

			// Returning true from onCheckIsTextEditor lets the input method treat the WebView as
			// an editor, so focused page fields can take typed input.
			WebView wv = new WebView(this) {
				// Always reports itself as a text editor
				@Override
				public boolean onCheckIsTextEditor() {
					return true;
				}
			};
			homeUrl = url;
			view = wv;
			wv.getSettings().setJavaScriptEnabled(true);
			wv.setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					view.loadUrl(url);
					// Returning true tells the WebView the load was handled here, so every
					// followed link stays inside this view.
					return true;
				}

				@Override
				public void onPageFinished(WebView view, String url)
				{
					super.onPageFinished(view, url);
				}

				@Override
				public void onReceivedError(WebView view, int errorCode,
                String description, String failingUrl) {
					// The error is only reported as a short toast with the description; nothing is
					// retried or closed.
					Toast.makeText(parent, "Error : "+ description, Toast.LENGTH_SHORT).show();
				}
			});
			wv.setFocusable(true);
			wv.loadUrl(url);
			
			LayoutParams lprams = new LayoutParams
				(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			lprams.gravity = (Gravity.FILL_HORIZONTAL |Gravity.FILL_VERTICAL  );
			layout.addView(wv, lprams);

			ImageView close;
			// setBackground exists only from API level 16 (JELLY_BEAN), so older devices use the
			// setBackgroundDrawable variant.
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
			{
				close = getCloseButtonOld(parent, layout, wv);
			}
			else
			{
				close = getCloseButton(parent, layout, wv);
			}

			LayoutParams lprams2 = new LayoutParams
				(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
			lprams2.gravity = (Gravity.RIGHT | Gravity.TOP);
			layout.addView(close, lprams2);

			setContentView(layout);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		} 
		catch (Exception e) 
		{

			// A failure while building the screen is only printed, and the activity stays open
			// with no content set.
			e.printStackTrace();
		}

	}
	
	     /**
	      * Back reloads the start page instead of finishing.
	      */
	     @Override
    public void onBackPressed()
    {
    	if(view!=null)
    	{
    		view.loadUrl(homeUrl);
    	}
    }
	
	
	/**
	 * Builds the close icon: the system close glyph on a red background with rounded corners, over
	 * a transparent frame.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private  ImageView getCloseButton(final Activity parent, FrameLayout layout, final WebView wv)
	{
		layout.setBackground(new ColorDrawable(Color.TRANSPARENT));
		ImageView close = new ImageView(this);
		close.setFocusable(true);
		close.setClickable(true);
		close.setBackgroundColor(Color.TRANSPARENT);
		close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
		GradientDrawable shape = new GradientDrawable();
		shape.setCornerRadius(24.0f);
		shape.setColor(Color.parseColor("#FFFF3333"));
		close.setBackground(shape);
		close.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Turns off JavaScript for this WebView before closing the activity.
					wv.getSettings().setJavaScriptEnabled(false);
					parent.finish();
					
				}
			});
			return close;
	}

	/**
	 * Same button as getCloseButton, built with the setBackgroundDrawable calls that exist below
	 * API level 16.
	 */
	private  ImageView getCloseButtonOld(final Activity parent, FrameLayout layout, final WebView wv)
	{
		layout.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		ImageView close = new ImageView(this);
		close.setFocusable(true);
		close.setClickable(true);
		close.setBackgroundColor(Color.TRANSPARENT);
		close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
		GradientDrawable shape =  new GradientDrawable();
		shape.setCornerRadius(24.0f);
		shape.setColor(Color.parseColor("#FFFF3333"));
		close.setBackgroundDrawable(shape);
		close.setOnClickListener(new View.OnClickListener() {
				@Override
				public void  onClick(View v) {
					wv.getSettings().setJavaScriptEnabled(false);
					parent.finish();
				}
			});
			return close;
	}
	
	
}
