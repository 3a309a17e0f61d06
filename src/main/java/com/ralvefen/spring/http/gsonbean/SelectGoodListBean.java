/*
 * Holds a code, a message and a list of goods rows with the same eight String fields, but no page
 * count field.
 */
package com.ralvefen.spring.http.gsonbean;

import java.util.List;

public class SelectGoodListBean {

    public int code;
    public String msg;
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
