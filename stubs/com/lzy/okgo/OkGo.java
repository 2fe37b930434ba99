/*
 * Stand-in for the OkGo HTTP library (not served by any registry): only the members this app calls.
 * Requests run for real through OkHttp; see request.base.Request.
 */
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    private CacheMode mCacheMode = CacheMode.NO_CACHE;
    private OkHttpClient mOkHttpClient;

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url, INSTANCE.mCacheMode);
    }

    public OkGo init(Application app) {
        return this;
    }

    public OkGo setCacheMode(CacheMode cacheMode) {
        mCacheMode = cacheMode;
        return this;
    }

    /** Built on first use, so the JVM's proxy settings in force by then apply. */
    public synchronized OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) mOkHttpClient = new OkHttpClient();
        return mOkHttpClient;
    }
}
