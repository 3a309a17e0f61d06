/*
 * Reply listing attribute types, each with its unit name and its values in attrvalue.
 */
package com.ralvefen.spring.bean;

import java.util.List;

public class TypeValueBean {
    public String msg;
    public int code;
    public List<DataBean> data;

    public class DataBean {

        public String id;
        public String type;
        public String name;
        public String unitname;
        public List<AttrvalueBean> attrvalue;

        public class AttrvalueBean {
            /**
             * Client-side state for one value, kept beside the id, value and name from the reply.
             */
            public boolean isSelected;
            public String id;
            public String value;
            public String name;
        }
    }
}
