/*
 * Holds a code, a message and a list of orders with count_goods and status strings. Unlike
 * OrderListBean, goods_list here is a single GoodsList object, so each order carries one goods
 * line.
 */
package com.ralvefen.spring.http.gsonbean;

import java.util.List;

public class OrderListBean2 {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String id;
        public String oid;
        public String order_goods_id;
        public String count_goods;
        public GoodsList goods_list;
        public String status;
        public String totalprice;

        public static class GoodsList {

            public String order_goods_num;
            public String name;
            public String productnum;
            public String pic;
            public String price;
        }
    }
}
