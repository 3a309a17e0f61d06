/*
 * Holds the data for one combined page: a paged block of hot products, banners, pclass entries and
 * news headlines, all under one DataBean. HotproductBean keeps its own int pagecount beside its
 * rows, so paging for that list is read there and not at the top level.
 */
package com.ralvefen.spring.http.gsonbean;

import java.util.List;

public class MainPageBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public HotproductBean hotproduct;
        public List<BannerBean> banner;
        public List<PclassBean> pclass;
        public List<NewsBean> news;

        /**
         * Its rows use the same eight String fields as PopularGoodsBean items.
         */
        public static class HotproductBean {

            public int pagecount;
            public List<DatalistBean> datalist;

            public static class DatalistBean {

                public String id;
                public String name;
                public String pic;
                public String unit;
                public String price;
                public String productnum;
                public String leastbuy;
                public String imgurl;
            }
        }

        public static class BannerBean {

            public String id;
            public String name;
            public String url;
            public String img;
            /**
             * is_show is a String, so a visibility check has to compare text, not a boolean.
             */
            public String is_show;
            public String ctime;
        }

        public static class PclassBean {

            public String id;
            public String name;
            public String ico;
            public String full_name;
        }

        public static class NewsBean {

            public String id;
            public String title;
        }
    }
}
