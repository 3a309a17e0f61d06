/*
 * Cart reply whose items ShopCarAdapter shows. goods_num and least_num are ints, and isSelected
 * holds the checkbox state kept on the client.
 */
package com.ralvefen.spring.bean;

import java.util.List;

public class ShopDataBean {

    public int code;
    public String msg;
    public int totalpage;
    public List<DataBean> data;

    public static class DataBean {
        public String id;
        public String select;
        public String vip_id;
        public String goods_id;
        public int goods_num;
        public String num;
        public String name;
        public String price;
        public String pic;
        public String productnum;
        public String leastbuy;
        public String ctime;
        public String is_select;
        /**
         * ShopCarAdapter sets this when a row is checked, and setAllSelected sets it on every
         * item. It is separate from the int selected field.
         */
        public boolean isSelected;
        private int selected;

        public int getSelected() {
            return selected;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }

        /**
         * ShopCarAdapter drops the item once goods_num falls below this value.
         */
        public int least_num;

        /**
         * Returns the current goods_num.
         */
        public int remain() {
            return goods_num;
        }
    }
}
