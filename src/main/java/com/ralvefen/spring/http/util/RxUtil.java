package com.ralvefen.spring.http.util;

import com.google.gson.JsonParseException;
import com.ralvefen.spring.http.api.ApiHelper;
import com.ralvefen.spring.http.exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * The three steps every ApiHelper call goes through: JsonTransform, throwableFunc and
 * rxSchedulerHelper.
 */
public class RxUtil {

    /**
     * Reads the reply as JSON. Code "1" gives the bean of clazz; any other code fails with an
     * ApiException that keeps the server's code and msg.
     */
    public static <T> Function<ResponseBody, T> JsonTransform(final Class<T> clazz) {
        return new Function<ResponseBody, T>() {
            @Override
            public T apply(ResponseBody body) throws Exception {
                String json = body.string();
                JSONObject jsonObject = new JSONObject(json);
                String code = jsonObject.getString("code");
                if (!"1".equals(code)) {
                    throw new ApiException(Integer.parseInt(code), jsonObject.optString("msg"));
                }
                return ApiHelper.GSON.fromJson(json, clazz);
            }
        };
    }

    /**
     * Turns any failure of the request or of JsonTransform into an ApiException.
     */
    public static <T> Function<Throwable, Observable<T>> throwableFunc() {
        return new Function<Throwable, Observable<T>>() {
            @Override
            public Observable<T> apply(Throwable throwable) {
                return Observable.error(toApiException(throwable));
            }
        };
    }

    /**
     * Runs the request on the io scheduler and delivers the result on the main thread.
     */
    public static <T> ObservableTransformer<T, T> rxSchedulerHelper() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static ApiException toApiException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        } else if (e instanceof HttpException || e instanceof IOException) {
            return new ApiException(e, ApiException.NETWORK_ERROR, "网络异常");
        } else if (e instanceof JSONException || e instanceof JsonParseException
                || e instanceof NumberFormatException) {
            return new ApiException(e, ApiException.PARSE_ERROR, "数据解析错误");
        }
        return new ApiException(e, ApiException.UNKNOWN, "未知错误");
    }
}
