/*
 * Minimal Serializable holder of only a code and a message.
 */
package com.ralvefen.spring.http.gsonbean;

import java.io.Serializable;

public class Entity implements Serializable {

    public int code;
    public String msg;

}
