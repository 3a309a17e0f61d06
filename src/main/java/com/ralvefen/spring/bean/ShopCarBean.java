/*
 * Cart list reply: code, message, total page count and a list of cart lines whose fields are all
 * strings.
 */
package com.ralvefen.spring.bean;

import java.util.List;

public class ShopCarBean {
    public int code;
    public String msg;
    public int totalpage;
    public List<DataBean> data;

    public static class DataBean {
        public String id;
        public String select;
        public String vip_id;
        public String goods_id;
        /**
         * Unlike ShopDataBean, goods_num is a string here, so counts need parsing before any
         * arithmetic.
         */
        public String goods_num;
        public String num;
        public String name;
        public String price;
        public String pic;
        public String productnum;
        public String leastbuy;
        public String ctime;
        public String is_select;
    }
}
