/*
 * Holds a code, a message and a profile record of nickname, sex and headimg strings.
 */
package com.ralvefen.spring.http.gsonbean;

public class PersonInfoBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String nickname;
        public String sex;
        public String headimg;
    }
}
