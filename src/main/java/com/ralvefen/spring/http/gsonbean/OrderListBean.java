/*
 * Holds a code, a message and a list of orders whose rows feed a multi-type list through the
 * MultiItemEntity interface. Each DataBean carries a private itemType, taken from the five
 * constants PAY_ORDER to DONE_ORDER and set by the constructor or setItemType, and getItemType
 * returns it to that interface. Each order holds goods lines, and each line holds name and value
 * attributes; the toString at every level prints the levels below it.
 */
package com.ralvefen.spring.http.gsonbean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class OrderListBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    @Override
    public String toString() {
        // Concatenating data calls List.toString, which calls DataBean.toString on each order, so
        // one call prints the whole tree.
        return "OrderListBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean implements MultiItemEntity {

        public String id;
        public String oid;
        public String order_goods_id;
        public String goods_total_num;
        public String status;
        public String totalprice;
        public String yunfei;
        public List<GoodsListBean> goods_list;

        @Override
        public String toString() {
            // itemType is printed first, so an order built with PAY_ORDER starts with
            // DataBean{itemType=0.
            return "DataBean{" +
                    "itemType=" + itemType +
                    ", id='" + id + '\'' +
                    ", oid='" + oid + '\'' +
                    ", order_goods_id='" + order_goods_id + '\'' +
                    ", goods_total_num='" + goods_total_num + '\'' +
                    ", status='" + status + '\'' +
                    ", totalprice='" + totalprice + '\'' +
                    ", yunfei='" + yunfei + '\'' +
                    ", goods_list=" + goods_list +
                    '}';
        }

        // Item types of the multi-type order list
        public final static int PAY_ORDER = 0;
        public final static int DELIVER_ORDER = 1;
        public final static int RECEIVE_ORDER = 2;
        public final static int COMMENT_ORDER = 3;
        public final static int DONE_ORDER = 4;
        /**
         * Private and not derived from the other fields; the value given to the constructor or to
         * setItemType is its only source.
         */
        private int itemType;

        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        /**
         * This is the only constructor, so Java adds no no-argument one and every DataBean needs a
         * type; new DataBean(DataBean.DELIVER_ORDER) gives itemType 1.
         */
        public DataBean(int type) {
            itemType = type;
        }

        public static class GoodsListBean {

            public String order_goods_num;
            public String id;
            public String name;
            public String pic;
            public String productnum;
            public String price;
            public String norms_value;
            /**
             * total_price is an int while price is a String, so the two default to 0 and null
             * respectively.
             */
            public int total_price;
            public List<AttrBean> attr;

            @Override
            public String toString() {
                return "GoodsListBean{" +
                        "order_goods_num='" + order_goods_num + '\'' +
                        ", id='" + id + '\'' +
                        ", name='" + name + '\'' +
                        ", pic='" + pic + '\'' +
                        ", productnum='" + productnum + '\'' +
                        ", price='" + price + '\'' +
                        ", norms_value='" + norms_value + '\'' +
                        ", total_price=" + total_price +
                        ", attr=" + attr +
                        '}';
            }

            public static class AttrBean {

                public String name;
                public String value;

                @Override
                public String toString() {
                    return "AttrBean{" +
                            "name='" + name + '\'' +
                            ", value='" + value + '\'' +
                            '}';
                }
            }
        }
    }
}
