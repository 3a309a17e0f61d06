package com.ralvefen.spring.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Reply holding a list of parameters, each with an id, name, type, value and unit name, usable as
 * multi-type list items.
 */
public class ParamBean {
    public String code;
    public String msg;
    public List<Param> data;

    public class Param implements MultiItemEntity{
        public String id;
        public String name;
        public String type;
        public String value;
        public String unitname;
        private int itemType;

        /**
         * Returns 0 whatever setItemType stored, so every Param counts as the same item type.
         */
        @Override
        public int getItemType() {
            return 0;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
