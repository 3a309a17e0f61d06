package com.ralvefen.spring.bean;

/**
 * Simple holder for a single int count.
 */
public class DataEvent {
    private int count;

    public DataEvent(int coun) {
        this.count = coun;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
