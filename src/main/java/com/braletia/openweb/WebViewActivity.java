/*
 * Page viewer built from the gamesdk layout. onCreate reads the "url" extra from its launching
 * intent, loads it into the layout's WebView, and wires the layout's close button to finish the
 * activity. The title feature must be requested before setContentView, and findViewById finds the
 * layout's views only after that call.
 */
package com.braletia.openweb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;

import com.huawei.mini4wd.R;

public class WebViewActivity   extends Activity  {

    private WebView webView;
    private Button close;
    @Override  
    protected void onCreate(Bundle savedInstanceState) { 
		Log.e("Unity", "in StartWebView4");
        super.onCreate(savedInstanceState);
        
        Log.e("Unity", "in StartWebView1");
        //1.取消顶部标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Log.e("Unity", "in StartWebView2");
        Intent intent = getIntent();
        Log.e("Unity", "in StartWebView3");
        //2.建立Activity并填充布局页面
        setContentView(R.layout.gamesdk);
        
		Log.e("Unity", "in StartWebView4 R.id.webView4WD = 2131099650");
        webView = findViewById(R.id.webView4WD);
        
        Log.e("Unity", "in StartWebView5 webView = "+ webView);
        //3.装在提供的跳转链接
        webView.loadUrl(intent.getStringExtra("url"));
        Log.e("Unity", "in StartWebView6");
        //4.设置支持JavaScript脚本和防止页面内部链接打不开
        webView.getSettings().setJavaScriptEnabled(true);
        Log.e("Unity", "in StartWebView7");
        // The nested class named WebViewClient below hides the android.webkit type inside this
        // class, so this line installs that subclass.
        webView.setWebViewClient(new WebViewClient());
        Log.e("Unity", "in StartWebView8");
        
        //5.为关闭按钮添加监听事件
        close=findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();	
			}
		});
		
    }

    
    /**
     * Loads each followed link into the same view itself, then returns the framework's default
     * answer.
     */
    private class WebViewClient  extends android.webkit.WebViewClient  
    { 
        public boolean shouldOverrideUrlLoading(WebView view, String url)  
        { 
            view.loadUrl(url);  
            return super.shouldOverrideUrlLoading(view, url);  
        } 
    }

    
	
}
