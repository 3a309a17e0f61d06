/*
 * Reply holding a list of product evaluations: score, time, text, reviewer name and avatar,
 * pictures and product number.
 */
package com.ralvefen.spring.bean;

import com.ralvefen.spring.http.gsonbean.Entity;
import com.ralvefen.spring.http.gsonbean.GetinfoBean;

import java.util.List;

public class EvaluateBean extends Entity {


    public List<Evaluate> data;

    public class Evaluate{
        public int score;
        public String ctime;
        public String content;
        public String nickname;
        public String headimg;
        /**
         * Pictures reuse the picture type of GetinfoBean's goods comments.
         */
        public List<GetinfoBean.DataBean.GoodsCommentBean.PicBean> pic;
        public String productnum;
    }

}
