/*
 * Holds a code, a message, an int page count and a list of goods rows laid out like
 * GoodsTypeListBean items.
 */
package com.ralvefen.spring.http.gsonbean;

import java.util.List;

public class SearchListBean {

    public int code;
    public String msg;
    public int pagecount;
    public List<DataBean> data;

    public static class DataBean {

        public String id;
        public String name;
        public String pic;
        public String unit;
        public String price;
        public String productnum;
        public String leastbuy;
        public String imgurl;
    }
}
