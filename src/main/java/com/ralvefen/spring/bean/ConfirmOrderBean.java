/*
 * Models an order confirmation reply: a code and message around one data object. That object holds
 * the goods total, the pay total, the freight as a string, the goods lines and one address.
 */
package com.ralvefen.spring.bean;

import java.util.List;

public class ConfirmOrderBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int goods_total;
        public int paytotal;
        public String yunfei;
        public List<GoodsListBean> goods_list;
        /**
         * A single address object, not a list.
         */
        public MyAddressBean myAddress;

        public static class GoodsListBean {
            public String id;
            /**
             * goods_num, price and leastbuy are held as strings, so any arithmetic on them needs
             * parsing first. Only total is already an int.
             */
            public String goods_num;
            public String name;
            public String pic;
            public String productnum;
            public String price;
            public String leastbuy;
            public int total;
        }
        public static class MyAddressBean {
            public String id;
            public String vip_id;
            public String name;
            public String mobile;
            public String province;
            public String city;
            public String area;
            public String office;
            public String address;
            public String is_default;
            public String ctime;
        }
    }
}
