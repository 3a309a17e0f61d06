/*
 * Reply listing the user's coupons under data.mycoupon, each with a name, a rule, an amount and a
 * status.
 */
package com.ralvefen.spring.bean;

import com.ralvefen.spring.http.gsonbean.Entity;

import java.util.List;

public class CouponsBean extends Entity {


    public DataBean data;
    public static class DataBean {
        public List<MycouponBean> mycoupon;

        public static class MycouponBean {
            public String order_coupon_id;
            public String type;
            public String name;
            public String rule;
            public String rule_title;
            public String money;
            /**
             * start_time and end_time are boxed Long, so they can be null, unlike a primitive
             * long.
             */
            public Long start_time;
            public Long end_time;
            public String status;
        }
    }

}
