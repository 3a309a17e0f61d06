/*
 * Reply fields for one hot-spot detail: title, content, a single image and a creation time.
 */
package com.ralvefen.spring.bean;

import com.ralvefen.spring.http.gsonbean.Entity;

public class HotSpotDetailBean extends Entity {

    public String title;
    public String content;
    public String img;
    public String ctime;

}
