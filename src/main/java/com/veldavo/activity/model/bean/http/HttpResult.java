package com.veldavo.activity.model.bean.http;

/**
 * The server's answer to a list request; the list is in data.
 */
public class HttpResult<T> {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
