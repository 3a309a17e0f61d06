/*
 * Holds a code, a message and an int times value.
 */
package com.ralvefen.spring.http.gsonbean;

public class GetCodeBean {

    public int code;
    public String msg;
    public int times;

}
