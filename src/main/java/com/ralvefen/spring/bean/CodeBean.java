/*
 * Holds a reply with a message, a status code and a times count.
 */
package com.ralvefen.spring.bean;

public class CodeBean {
    public String msg;
    public int status;
    public int times;
}
