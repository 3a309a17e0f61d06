// Stand-in for lljjcoder citypicker's CityConfig: the look and the opening selection of the city
// picker, made with CityConfig.Builder. Colours are "#rrggbb" strings, text sizes are in sp. The
// stand-in picker always shows province, city and district as plain lists, which do not wrap
// around, so the wheel type and the cyclic settings are accepted and not kept.
package com.lljjcoder.citywheel;

import android.content.Context;

public class CityConfig {

    /** Which columns the picker shows; only province, city and district is used. */
    public enum WheelType {
        /**
         * The library's WheelType also has province-only and province-and-city values, which
         * choose fewer columns; this stub has only the three-column type.
         */
        PRO_CITY_DIS
    }

    private final String title;
    private final String titleBackgroundColor;
    private final String confirmTextColor;
    private final String confirmText;
    private final int confirmTextSize;
    private final String cancelTextColor;
    private final String cancelText;
    private final int cancelTextSize;
    private final boolean showBackground;
    private final int visibleItemsCount;
    private final String province;
    private final String city;
    private final String district;
    private final int customItemLayout;
    private final int customItemTextViewId;

    private CityConfig(Builder b) {
        title = b.title;
        titleBackgroundColor = b.titleBackgroundColor;
        confirmTextColor = b.confirmTextColor;
        confirmText = b.confirmText;
        confirmTextSize = b.confirmTextSize;
        cancelTextColor = b.cancelTextColor;
        cancelText = b.cancelText;
        cancelTextSize = b.cancelTextSize;
        showBackground = b.showBackground;
        visibleItemsCount = b.visibleItemsCount;
        province = b.province;
        city = b.city;
        district = b.district;
        customItemLayout = b.customItemLayout;
        customItemTextViewId = b.customItemTextViewId;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleBackgroundColor() {
        return titleBackgroundColor;
    }

    public String getConfirmTextColor() {
        return confirmTextColor;
    }

    public String getConfirmText() {
        return confirmText;
    }

    public int getConfirmTextSize() {
        return confirmTextSize;
    }

    public String getCancelTextColor() {
        return cancelTextColor;
    }

    public String getCancelText() {
        return cancelText;
    }

    public int getCancelTextSize() {
        return cancelTextSize;
    }

    public boolean isShowBackground() {
        return showBackground;
    }

    public int getVisibleItemsCount() {
        return visibleItemsCount;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    /** 0 for the built-in row. */
    public int getCustomItemLayout() {
        return customItemLayout;
    }

    public int getCustomItemTextViewId() {
        return customItemTextViewId;
    }

    public static class Builder {
        private String title = "";
        private String titleBackgroundColor = "#ffffff";
        private String confirmTextColor = "#0000ff";
        private String confirmText = "OK";
        private int confirmTextSize = 16;
        private String cancelTextColor = "#000000";
        private String cancelText = "Cancel";
        private int cancelTextSize = 16;
        private boolean showBackground = true;
        private int visibleItemsCount = 5;
        private String province;
        private String city;
        private String district;
        private int customItemLayout;
        private int customItemTextViewId;

        public Builder(Context context) {
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            titleBackgroundColor = color;
            return this;
        }

        public Builder confirTextColor(String color) {
            confirmTextColor = color;
            return this;
        }

        public Builder confirmText(String text) {
            confirmText = text;
            return this;
        }

        public Builder confirmTextSize(int size) {
            confirmTextSize = size;
            return this;
        }

        public Builder cancelTextColor(String color) {
            cancelTextColor = color;
            return this;
        }

        public Builder cancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder cancelTextSize(int size) {
            cancelTextSize = size;
            return this;
        }

        public Builder setCityWheelType(WheelType type) {
            return this;
        }

        public Builder showBackground(boolean show) {
            showBackground = show;
            return this;
        }

        public Builder visibleItemsCount(int count) {
            visibleItemsCount = count;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        public Builder setCustomItemLayout(int layoutResId) {
            customItemLayout = layoutResId;
            return this;
        }

        public Builder setCustomItemTextViewId(int textViewId) {
            customItemTextViewId = textViewId;
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
