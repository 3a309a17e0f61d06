/*
 * Reply fields for a post's detail: mobile, image, content, creation time and a list of images.
 */
package com.ralvefen.spring.bean;

import com.ralvefen.spring.http.gsonbean.Entity;

import java.util.List;

public class PostDetailBean extends Entity{

    public String mobile;
    public String img;
    public String content;
    public String ctime;
    public List<String> images;




}
