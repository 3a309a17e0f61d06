/*
 * Holds a code, a message and one record with an int versioncode plus version name, size, content
 * and url strings.
 */
package com.ralvefen.spring.http.gsonbean;

public class UpdateBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String id;
        public int versioncode;
        public String versionname;
        public String size;
        public String content;
        public String url;
    }
}
