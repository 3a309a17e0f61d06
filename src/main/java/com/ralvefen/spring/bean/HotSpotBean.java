/*
 * Reply fields for a hot-spot entry: a title, a creation time and a list of image strings.
 */
package com.ralvefen.spring.bean;

import com.ralvefen.spring.http.gsonbean.Entity;

import java.util.List;

public class HotSpotBean extends Entity {

    public String title;
    public String ctime;
    public List<String> img;

}
