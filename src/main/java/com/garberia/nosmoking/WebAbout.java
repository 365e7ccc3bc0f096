/*
 * Shows a bundled HTML page from the app's assets in a full WebView with JavaScript enabled.
 */
package com.garberia.nosmoking;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.admogo.AdMogoTargeting;

/**
 * @ClassName: WebAbout
 * @Description: Webview显示详细的说明信息
 */
public class WebAbout extends Activity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webabout);
        webView = (WebView) findViewById(R.id.wbabout);
        webView.getSettings().setJavaScriptEnabled(true);
        localHtml();
		AdMogoTargeting.setTestMode(false);
    }

    // 本地网页加载
    private void localHtml() {
		// Any exception is only printed, and the WebView then stays blank instead of closing the
		// screen.
		try {
              webView.loadUrl("file:///android_asset/info.htm");// 本地文件
          } catch (Exception e) {
              e.printStackTrace();
          }
    }
}
