/*
 * Payment reply holding the order id and an object of pay parameters.
 */
package com.ralvefen.spring.bean;

import com.ralvefen.spring.http.gsonbean.Entity;
import com.google.gson.annotations.SerializedName;

public class WXPayBean extends Entity {


    /**
     * SerializedName maps the JSON key package, a Java keyword, onto packageX. The nested class
     * does the same for its string field.
     */
    @SerializedName("package")
    public PackageBean packageX;
    public String oid;


    public static class PackageBean {

        public String noncestr;
        @SerializedName("package")
        public String packageX;
        public String partnerid;
        public String prepayid;
        public String timestamp;
        public String appid;
        public String paySign;
    }
}
