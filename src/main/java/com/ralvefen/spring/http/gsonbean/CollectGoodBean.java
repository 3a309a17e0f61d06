/*
 * Holds a code, a message and an int date, with a toString that prints all three.
 */
package com.ralvefen.spring.http.gsonbean;

public class CollectGoodBean {

    public int code;
    public String msg;
    public int date;

    @Override
    public String toString() {
        // Prints date before msg, so code 1, date 5 and msg ok give CollectGoodBean{code=1,
        // date=5, msg='ok'}.
        return "CollectGoodBean{" +
                "code=" + code +
                ", date=" + date +
                ", msg='" + msg + '\'' +
                '}';
    }
}
