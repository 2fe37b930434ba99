/*
 * A WebView subclass with only the XML-inflation constructor; all behaviour is WebView's own.
 */
package com.veldavo.activity.widge.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The reader's web view.
 */
public class tchWebView extends WebView {

    public tchWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
