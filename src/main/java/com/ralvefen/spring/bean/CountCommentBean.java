/*
 * Reply that carries the total comment count and the count of comments with pictures, both as
 * strings.
 */
package com.ralvefen.spring.bean;

import com.ralvefen.spring.http.gsonbean.Entity;

public class CountCommentBean extends Entity {


    public CountComment data;

    public class CountComment{
        public String have_pic_count;
        public String count;
    }

}
