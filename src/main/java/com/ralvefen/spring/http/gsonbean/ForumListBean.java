/*
 * Holds a code, a message, an int count and a list of forum posts, each with its own list of image
 * URLs.
 */
package com.ralvefen.spring.http.gsonbean;

import java.util.List;

public class ForumListBean {

    public int code;
    public String msg;
    public int count;
    public List<DataBean> data;

    public static class DataBean {

        public String id;
        public String module_id;
        public String title;
        public String content;
        public String tag;
        public String ctime;
        public String is_del;
        public String comment_num;
        /**
         * Posts carry the same fields as ForumDetailBean.ForumDataBean, but under a separate
         * nested type.
         */
        public List<ImgBean> pic;

        public static class ImgBean {

            public String imgurl;
        }
    }
}
