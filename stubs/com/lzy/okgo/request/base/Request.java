/*
 * Stand-in for OkGo's request (see com.lzy.okgo.OkGo): runs the call through OkHttp on a worker
 * thread, keeps each URL's last good answer (OkGo.getCache()) for the cache modes, and hands the results
 * to the callback on the main thread.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.ResponseBody;

public abstract class Request<T, R extends Request> {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private final CacheMode cacheMode;

    protected Request(String url, CacheMode cacheMode) {
        this.url = url;
        this.cacheMode = cacheMode;
    }

    public void execute(final AbsCallback<T> callback) {
        // onStart runs on whichever thread calls execute, while OkGo posts it to the main thread.
        callback.onStart(this);
        final String cached = cacheMode == CacheMode.NO_CACHE ? null : OkGo.getInstance().getCache().get(url);
        if (cached != null && cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST) {
            deliverCache(callback, cached);
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                int code = -1;
                try {
                    okhttp3.Request request = new okhttp3.Request.Builder().url(url).build();
                    String body;
                    try (okhttp3.Response raw = OkGo.getInstance().getOkHttpClient().newCall(request).execute()) {
                        code = raw.code();
                        if (!raw.isSuccessful()) throw new IOException("HTTP " + code + " for " + url);
                        body = raw.body().string();
                    }
                    final Response<T> response = new Response<>(callback.convertResponse(rebuild(body)), code, null);
                    // Every good answer is kept here, whatever the cache mode, in the in-memory
                    // map from OkGo.getCache(), so it is lost with the process; OkGo itself stores
                    // its cache in a database and writes nothing under NO_CACHE.
                    OkGo.getInstance().getCache().put(url, body);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(response);
                        }
                    });
                } catch (Throwable e) {
                    if (cached != null && cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE) {
                        deliverCache(callback, cached);
                    } else {
                        final Response<T> response = new Response<>(null, code, e);
                        post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(response);
                            }
                        });
                    }
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFinish();
                    }
                });
            }
        });
    }

    private void deliverCache(final AbsCallback<T> callback, String cached) {
        try {
            final Response<T> response = new Response<>(callback.convertResponse(rebuild(cached)), 200, null);
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onCacheSuccess(response);
                }
            });
        } catch (Throwable ignored) {
            // a cached answer that no longer converts is skipped
        }
    }

    private okhttp3.Response rebuild(String body) {
        return new okhttp3.Response.Builder()
                .request(new okhttp3.Request.Builder().url(url).build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("text/plain; charset=utf-8"), body))
                .build();
    }

    private static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
