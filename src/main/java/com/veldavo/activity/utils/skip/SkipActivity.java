/*
 * Static helpers that each build an explicit Intent from a NewsSummary and start one of the news
 * screens from the given Context. Two of them pass the whole item as a Serializable under
 * "NewsEntity" inside a Bundle stored as the "bundle" extra. The two web-view launches pass only
 * the item's URL as a string extra, under "WebUrl" or "SpecialUrl".
 */
package com.veldavo.activity.utils.skip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veldavo.activity.entity.NewsSummary;
import com.veldavo.activity.ui.news.NewsDetailActivity;
import com.veldavo.activity.ui.news.NewsImageDetailActivity;
import com.veldavo.activity.ui.news.newsdetail.WebViewActivity;

public class SkipActivity {
    /**
     * Both web-view launches target WebViewActivity and differ only in their extras: this one
     * sends the URL as "WebUrl" plus a fixed "WebName" label, and the Bundle it attaches holds
     * nothing.
     */
    public static void goWebviewActivity(Context mContext, NewsSummary mNews) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.putExtra("bundle", bundle);
        intent.putExtra("WebUrl", mNews.getUrl());
        intent.putExtra("WebName", "先锋");
        intent.setClass(mContext, WebViewActivity.class);
        mContext.startActivity(intent);
    }

    public static void goReadImageActivity(Context mContext, NewsSummary mNews) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("NewsEntity", mNews);
        intent.putExtra("bundle", bundle);
        intent.putExtra("isPush", false);
        intent.setClass(mContext, NewsImageDetailActivity.class);
        mContext.startActivity(intent);
    }

    public static void goNewSpecialActivity(Context mContext, NewsSummary mNews) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.putExtra("bundle", bundle);
        intent.putExtra("isPush", false);
        intent.putExtra("SpecialUrl", mNews.getUrl());
        intent.setClass(mContext, WebViewActivity.class);
        mContext.startActivity(intent);
    }

    public static void goNewsDetailActivity(Context mContext, NewsSummary mNews) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("NewsEntity", mNews);
        intent.putExtra("bundle", bundle);
        intent.putExtra("isPush", false);
        intent.setClass(mContext, NewsDetailActivity.class);
        mContext.startActivity(intent);
    }
}
