/*
 * Payment reply whose data is a single string.
 */
package com.ralvefen.spring.bean;

import com.ralvefen.spring.http.gsonbean.Entity;

public class ZFBBean extends Entity {

    public String data;
}
