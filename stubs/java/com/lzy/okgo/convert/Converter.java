// Stand-in for OkGo's Converter: turns an OkHttp response into the value a request yields.
package com.lzy.okgo.convert;

public interface Converter<T> {

    T convertResponse(okhttp3.Response response) throws Throwable;
}
