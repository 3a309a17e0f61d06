/*
 * Holds a code, a message, count and totalpage as Strings, and a list of message records with read
 * and read_name strings.
 */
package com.ralvefen.spring.http.gsonbean;

import java.util.List;

public class MessageBean {

    public int code;
    public String msg;
    public String count;
    public String totalpage;
    public List<DataBean> data;

    public static class DataBean {

        public String id;
        public String title;
        public String content;
        public String read;
        public String read_name;
        public String ctime;
    }
}
