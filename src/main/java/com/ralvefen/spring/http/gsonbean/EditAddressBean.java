/*
 * Holds a code, a message and one address record with the same fields as an AddressListBean entry
 * except is_default_name, and it is not Serializable.
 */
package com.ralvefen.spring.http.gsonbean;

public class EditAddressBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String id;
        public String name;
        public String mobile;
        public String province;
        public String city;
        public String area;
        public String address;
        public String is_default;
        public String office;

    }
}
