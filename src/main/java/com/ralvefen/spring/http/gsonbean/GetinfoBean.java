/*
 * Holds the detail of one goods item: its detail record, one comment with pictures, a cart count
 * and a like flag. goods_detail and goods_comment are single objects, not lists, so the record
 * holds at most one comment.
 */
package com.ralvefen.spring.http.gsonbean;

import java.util.List;

public  class GetinfoBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String goods_xq;
        public GoodsDetailBean goods_detail;
        public GoodsCommentBean goods_comment;
        /**
         * cart_count and is_like are ints, so they default to 0 when unset, while the String
         * fields default to null.
         */
        public int cart_count;
        public int is_like;

        public static class GoodsDetailBean {

            public String id;
            public String productnum;
            public String name;
            public String pic;
            public String unit;
            public String price;
            public String content;
            public String leastbuy;
            public String delivery_fee;
            public String express;
            public String store;
            public String imgurl;
        }

        public static class GoodsCommentBean {

            public String productnum;
            public String nickname;
            public String headimg;
            /**
             * score is a float and is the only fractional field; every price here is a String and
             * needs parsing before any arithmetic.
             */
            public float score;
            public String content;
            public String ctime;
            public String mobile;
            public List<PicBean> pic;

            public static class PicBean {

                public String imgurl;
            }
        }
    }
}
