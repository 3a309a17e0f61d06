/*
 * Login reply whose data part holds only the token.
 */
package com.ralvefen.spring.bean;

import com.ralvefen.spring.http.gsonbean.Entity;

public class LoginBean extends Entity {
    public DataBean data;

    public static class DataBean {
        public String token;
    }
}
