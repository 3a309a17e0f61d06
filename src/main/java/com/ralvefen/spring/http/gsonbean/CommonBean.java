/*
 * Holds a code, a message and a data record carrying one token string.
 */
package com.ralvefen.spring.http.gsonbean;

public class CommonBean {

    public int code;
    public String msg;
    public DataBean data;

    public class DataBean {

        public String token;
    }
}
