/*
 * Registration reply whose data holds a token and an hx_name of no fixed type.
 */
package com.ralvefen.spring.bean;

import com.ralvefen.spring.http.gsonbean.Entity;

public class RegisterBean extends Entity {
    public DataBean data;

    public static class DataBean {
        public Object hx_name;
        public String token;
    }
}
