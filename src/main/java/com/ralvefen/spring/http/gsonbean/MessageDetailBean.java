/*
 * Holds a code, a message and one record with the same fields as a MessageBean list entry.
 */
package com.ralvefen.spring.http.gsonbean;

public class MessageDetailBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String id;
        public String title;
        public String content;
        public String read;
        public String read_name;
        public String ctime;
    }
}
