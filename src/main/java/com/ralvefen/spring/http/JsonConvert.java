/*
 * Turns an HTTP body into a bean. Its "code" field must read "1", otherwise its "msg" becomes an
 * IllegalStateException; on success Gson maps the same text onto the class.
 */
package com.ralvefen.spring.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.convert.Converter;

import okhttp3.Response;

import org.json.JSONObject;

public class JsonConvert<T> implements Converter<T> {
    private static Gson GSON = new GsonBuilder().serializeNulls().create();
    private Class<T> clazz;

    public JsonConvert(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        // The body can be read only once, so this one string serves both the code check and Gson.
        String jsonStr = response.body().string();
        JSONObject jsonObject = new JSONObject(jsonStr);
        String code = jsonObject.getString("code");
        if (!code.equals("1")) {
            String message = jsonObject.getString("msg");
            throw new IllegalStateException(message);
        }
        return GSON.fromJson(jsonStr, clazz);
    }
}
