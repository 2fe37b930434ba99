/*
 * Loads one URL from the launching intent into a WebView under a title bar whose back control
 * closes the activity. "WebUrl" wins over "SpecialUrl" when both extras are set.
 */
package com.veldavo.activity.ui.news.newsdetail;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.veldavo.activity.R;

/**
 * Shows a web item ("WebUrl") or a special topic ("SpecialUrl") under the "WebName" title.
 */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_webview);
        String url = getIntent().getStringExtra("WebUrl");
        if (url == null) {
            // Read only when WebUrl is absent; when both extras are missing, url stays null.
            url = getIntent().getStringExtra("SpecialUrl");
        }
        ((TextView) findViewById(R.id.centerTitle_ohter)).setText(getIntent().getStringExtra("WebName"));
        findViewById(R.id.rlback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = findViewById(R.id.web_view);
        // A plain WebViewClient keeps links followed inside the page loading in this WebView
        // instead of handing them to another app.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }
}
