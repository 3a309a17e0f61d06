/*
 * Reply fields for a technology post: title, content, creation time, a count and image strings.
 */
package com.ralvefen.spring.bean;

import com.ralvefen.spring.http.gsonbean.Entity;

import java.util.List;

public class TechnologyBean extends Entity {

    public String title;
    public String content;
    public String ctime;
    public String count;
    public List<String> imgs;
}
