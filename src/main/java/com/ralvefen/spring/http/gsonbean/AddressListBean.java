/*
 * Holds a code, a message and a list of address records, each with contact, region, address and
 * default-flag strings.
 */
package com.ralvefen.spring.http.gsonbean;

import java.io.Serializable;
import java.util.List;

public class AddressListBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    /**
     * Serializable, unlike the outer class, so one address record can be serialized without its
     * enclosing list.
     */
    public static class DataBean implements Serializable {

        public String id;
        public String name;
        public String mobile;
        public String province;
        public String city;
        public String area;
        public String address;
        public String is_default;
        public String is_default_name;
        public String office;
    }
}
