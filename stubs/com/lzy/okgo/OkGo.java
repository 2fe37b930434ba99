/*
 * Stand-in for the OkGo HTTP library (not served by any registry): only the members this app calls.
 * Requests run for real through OkHttp; see request.base.Request.
 */
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    private CacheMode mCacheMode = CacheMode.NO_CACHE;
    private final Map<String, String> mCache = new ConcurrentHashMap<>();
    private Application mApp;
    private OkHttpClient mOkHttpClient;

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url, INSTANCE.mCacheMode);
    }

    /** Cache and mode belong to the app's process: a new app starts with none. */
    public OkGo init(Application app) {
        if (app != mApp) {
            mApp = app;
            mCache.clear();
            mCacheMode = CacheMode.NO_CACHE;
        }
        return this;
    }

    /** Each URL's last good answer. */
    public Map<String, String> getCache() {
        return mCache;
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
