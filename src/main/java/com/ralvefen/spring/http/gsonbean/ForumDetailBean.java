/*
 * Holds one forum post with its images, a comment count and its comments, and each comment carries
 * its own image list. The data nests three levels: DataBean holds ForumDataBean and CommentBean,
 * and these hold ImgBean or PicBean entries with one imgurl each.
 */
package com.ralvefen.spring.http.gsonbean;

import java.util.List;

public  class ForumDetailBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public ForumDataBean forumData;
        /**
         * This comment_num is an int, while ForumDataBean.comment_num is a String, so they default
         * to 0 and null respectively.
         */
        public int comment_num;
        public List<CommentBean> comment;

        public static class ForumDataBean {

            public String id;
            public String module_id;
            public String title;
            public String content;
            public String tag;
            public String ctime;
            public String is_del;
            public String comment_num;
            public List<ImgBean> pic;

            public static class ImgBean {

                public String imgurl;
            }
        }

        public static class CommentBean {

            public String id;
            public String posts_id;
            public String vip_id;
            public String vip_name;
            public String vip_headimg;
            public String content;
            public String status;
            public String ctime;
            public List<PicBean> pic;

            public static class PicBean {

                public String imgurl;
            }
        }
    }
}
