/*
 * Holds a code, a message and a list of coupon records.
 */
package com.ralvefen.spring.http.gsonbean;

import java.util.List;

public class DiscountBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String id;
        public String vip_id;
        public String coupon_id;
        /**
         * money is the only int here, so it defaults to 0 rather than null when never set.
         */
        public int money;
        public String rule;
        public String validity_time;
        public String ctime;
        public String status;
        public String type;
    }
}
