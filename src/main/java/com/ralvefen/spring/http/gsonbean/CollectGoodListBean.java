/*
 * Holds a code, a message and one page of collected goods: a String count, an int totalpage and
 * the goods rows.
 */
package com.ralvefen.spring.http.gsonbean;

import java.util.List;

public class CollectGoodListBean {

    public int code;
    public String msg;
    public DataBean data;

    /**
     * Non-static inner classes, so a DataBean needs an enclosing outer instance and an InfoBean
     * needs a DataBean.
     */
    public class DataBean {

        public String count;
        public int totalpage;
        public List<InfoBean> info;

        public class InfoBean {

            public String id;
            public String name;
            public String pic;
            public String productnum;
            public String no_like;
            public String price;
        }
    }
}
