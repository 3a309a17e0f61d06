/*
 * Holds a code, a message and a list of cart rows that link a goods id to its count, selection
 * flag, name, price and picture.
 */
package com.ralvefen.spring.http.gsonbean;

import java.util.List;

public class CartListBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String id;
        public String vip_id;
        public String goods_id;
        public String goods_num;
        public String ctime;
        public String is_select;
        public String name;
        public String price;
        public String pic;
    }
}
