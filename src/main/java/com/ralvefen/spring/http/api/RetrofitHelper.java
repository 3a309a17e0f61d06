package com.ralvefen.spring.http.api;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Holds the one Retrofit client. The base URL is Constants.BASE_URL unless the system property
 * "spring.baseUrl" names another server; runs and tests use that to reach a local server.
 */
public class RetrofitHelper {

    private static RetrofitHelper instance;

    private final NetApis mApis;

    private RetrofitHelper() {
        OkHttpClient client = new OkHttpClient.Builder().build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("spring.baseUrl", Constants.BASE_URL))
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        mApis = retrofit.create(NetApis.class);
    }

    public static synchronized RetrofitHelper getInstance() {
        if (instance == null) {
            instance = new RetrofitHelper();
        }
        return instance;
    }

    public NetApis getApis() {
        return mApis;
    }
}
