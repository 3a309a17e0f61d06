/*
 * Holds a code, a message and a list of id, name and ctime records, shaped like ForumTypeBean.
 */
package com.ralvefen.spring.http.gsonbean;

import java.util.List;

public class InfoTypeBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String id;
        public String name;
        public String ctime;
    }
}
