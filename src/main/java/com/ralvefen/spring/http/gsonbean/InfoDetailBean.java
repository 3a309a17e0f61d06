/*
 * Holds a code, a message and one record of title, content, cid, language, ctime and is_del
 * strings, plus a list of imgurl entries.
 */
package com.ralvefen.spring.http.gsonbean;

import java.util.List;

public class InfoDetailBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String id;
        public String title;
        public String content;
        public String cid;
        public String language;
        public String ctime;
        public String is_del;
        public List<ImgBean> img;

        public static class ImgBean {

            public String imgurl;
        }
    }
}
