/*
 * Holds a code, a message, an int count and a list of records whose id, title, ctime and img
 * fields are a subset of InfoDetailBean.DataBean.
 */
package com.ralvefen.spring.http.gsonbean;

import java.util.List;

public class InfoListBean {

    public int code;
    public String msg;
    public int count;
    public List<DataBean> data;

    public static class DataBean {

        public String id;
        public String title;
        public String ctime;
        public List<ImgBean> img;

        public static class ImgBean {

            public String imgurl;
        }
    }
}
