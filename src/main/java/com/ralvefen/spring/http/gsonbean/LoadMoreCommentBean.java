/*
 * Holds a code, a message and one page of comments, with count and totalpage both kept as Strings.
 * Each DetailBean has the same fields as ForumDetailBean.CommentBean.
 */
package com.ralvefen.spring.http.gsonbean;

import java.util.List;

public  class LoadMoreCommentBean {

    public int code;
    public String msg;
    public DataBean data;

    /**
     * All nested classes here are non-static, so each one needs an instance of its enclosing class
     * before it can be created.
     */
    public class DataBean {

        public String count;
        public String totalpage;
        public List<DetailBean> detail;

        public class DetailBean {

            public String id;
            public String posts_id;
            public String vip_id;
            public String vip_name;
            public String vip_headimg;
            public String content;
            public String status;
            public String ctime;
            public List<PicBean> pic;

            public class PicBean {

                public String imgurl;
            }
        }
    }
}
