/* Stand-in for OkGo's callback base (see com.lzy.okgo.OkGo). All methods but convertResponse run on the main thread. */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> {

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onCacheSuccess(Response<T> response) {
    }

    public void onError(Response<T> response) {
    }

    public void onFinish() {
    }

    /** Runs on the worker thread and turns the HTTP answer into T. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}
