/*
 * Adapts the OkGo callback to two simpler hooks. convertResponse parses the body through a
 * JsonConvert for the given class and then closes the response. Success hands subclasses the
 * parsed bean, and failure hands them a message string.
 */
package com.ralvefen.spring.http;

import android.text.TextUtils;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

public abstract class JsonCallback<T> extends AbsCallback<T> {

    private JsonConvert<T> convert;

    public JsonCallback(Class<T> clazz) {
        this.convert = new JsonConvert<>(clazz);
    }

    @Override
    public void onSuccess(Response<T> response) {
        onSuccess(response.body());
    }

    @Override
    public void onError(Response<T> response) {
        String message = response.getException().getMessage();
        // A null or empty exception message falls back to a fixed network-error text.
        if (TextUtils.isEmpty(message)){
            onError("网络异常");
        }else {
            onError(message);
        }
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        T t = convert.convertResponse(response);
        response.close();
        return t;
    }

    protected abstract void onError(String message);

    protected abstract void onSuccess(T bean);
}
