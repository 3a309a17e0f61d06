/*
 * Reply to a reset-password code request: a message, a code and an int data value.
 */
package com.ralvefen.spring.bean;

public class ResetPwdCodeBean {
    public String msg;
    public int code;
    public int data;
}
