/*
 * Holds a code, a message and a record of customer, headimg and nickname strings.
 */
package com.ralvefen.spring.http.gsonbean;

public class UserInfoBean {

    public int code;
    public String msg;
    public DataBean data;

    public class DataBean {

        public String customer;
        public String headimg;
        public String nickname;
    }
}
