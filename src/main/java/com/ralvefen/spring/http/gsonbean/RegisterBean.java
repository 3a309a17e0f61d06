/*
 * Holds a code, a message and a data record with one token string.
 */
package com.ralvefen.spring.http.gsonbean;

public class RegisterBean {

    public int code;
    public String msg;
    public DataBean data;

    public class DataBean {

        public String token;
    }

}
