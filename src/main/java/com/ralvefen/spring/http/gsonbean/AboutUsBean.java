/*
 * Holds a code, a message and a nested record of picture, name and mobile strings.
 */
package com.ralvefen.spring.http.gsonbean;

public class AboutUsBean {

    public int code;
    public String msg;
    public DataBean data;

    public class DataBean {

        public String pic;
        public String name;
        public String mobile;
    }
}
