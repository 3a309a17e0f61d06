package com.ralvefen.spring.bean;

/**
 * Simple holder for a single int code: a pay result or the cart refresh (AppConstant).
 */
public class DataEvent {
    private int code;

    public DataEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
