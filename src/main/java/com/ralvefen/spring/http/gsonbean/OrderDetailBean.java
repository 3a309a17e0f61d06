/*
 * Holds one order: identifier, price, contact, shipping, payment and timing strings, plus a list
 * of its goods lines. Every amount, including totalprice, coupon_money, carriage and payprice, is
 * a String, so sums need parsing and an unset value is null.
 */
package com.ralvefen.spring.http.gsonbean;

import java.util.List;

public class OrderDetailBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String id;
        public String oid;
        public String order_goods_id;
        public String totalprice;
        public String mobile;
        public String business_card;
        public String wl_company;
        public String wl_card;
        public String ispay;
        public String ctime;
        public String money_type;
        public String coupon_money;
        public String carriage;
        public String name;
        public String address;
        public String status;
        public String pay_type;
        public String pay_time;
        public String fahuo_time;
        public String chengjiao_time;
        public String payprice;

        /**
         * list stays null until it is set, so code that loops over it has to allow for that.
         */
        public List<Detail> list;

        public static class Detail {
            public String order_goods_num;
            public String name;
            public String productnum;
            public String pic;
            public String price;
        }
    }
}
