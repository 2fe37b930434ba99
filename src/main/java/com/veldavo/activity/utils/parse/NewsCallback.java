/*
 * Turns an HTTP body into T by reading the type argument a subclass gives when extending
 * NewsCallback and passing it to fastjson.
 */
package com.veldavo.activity.utils.parse;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Parses the answer's JSON into the callback's own type argument.
 */
public abstract class NewsCallback<T> extends AbsCallback<T> {

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        // Works only when the callback is a subclass with a concrete argument, as in new
        // NewsCallback<HttpResult<...>>() {}; otherwise the cast to ParameterizedType fails.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return JSON.parseObject(response.body().string(), type);
    }
}
