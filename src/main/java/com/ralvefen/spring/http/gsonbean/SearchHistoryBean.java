/*
 * Holds a code, a message and a list of records that link vipid and product_id, each with a ctime
 * string.
 */
package com.ralvefen.spring.http.gsonbean;

import java.util.List;

public class SearchHistoryBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String id;
        public String vipid;
        public String product_id;
        public String ctime;
    }
}
