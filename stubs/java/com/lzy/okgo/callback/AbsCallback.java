// Stand-in for OkGo's AbsCallback: the callback of a request, which converts the OkHttp response
// itself (as a Converter) and is then told the outcome: onSuccess with the converted body, or
// onError with the exception.
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> implements Converter<T> {

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }
}
