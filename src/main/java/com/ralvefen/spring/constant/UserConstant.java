/*
 * Collects string keys for user profile values such as gender, names, avatar, gold, energy, VIP
 * level, token, follower counts and live-room data, plus int codes for two genders and an Alipay
 * SDK flag.
 */
package com.ralvefen.spring.constant;

public class UserConstant {
    public static final String GENDER = "gender";
    /**
     * Gender codes start at 1, so 0 matches neither male nor female.
     */
    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 2;
    public static final String REAL_NAME = "real_name";
    public static final String USER_AVATAR = "user_avatar";
    public static final String USER_SIGN = "user_sign";
    public static final String USER_NICKNAME = "user_nickname";
    public static final String USER_MOBILE = "user_mobile";
    public static final String USER_STAR = "user_star";
    public static final String USER_NAME = "user_name";
    /**
     * A string key, not a number; AppConstant.USER_ID is the int 22.
     */
    public static final String USER_ID = "user_id";
    public static final String USER_GOLD="user_gold";//用户当前金豆
    public static final String USER_TOTAL_GOLD="user_total_gold";//用户当累计豆
    public static final String USER_BEAN="user_bean";//用户当前能量
    public static final String USER_TOTAL_BEAN="user_total_bean";//用户当累计能量
    public static final String USER_VIP_LEVEL="user_vip_level";//用户当VIP等级
    /**
     * Differs from AppConstant.USER_TOKEN ("USER_TOKEN") in case, so the two are not
     * interchangeable where used as keys.
     */
    public static final String USER_TOKEN="user_token";
    public static final String PASSWORD="password";
    public static final String FOLLOWS="follows";
    public static final String FANS="fans";
    public static final String LIVE_COUNT="live_count";
    public static final String FIRST_START = "first_start";
    public static final String TC_USER_ID = "tc_user_id";
    public static final String ROOM_ID = "room_id";
    public static final String ROOM_COVER = "room_cover";
    public static final String LAST_COVER_URL = "last_cover_url";
    public static final String WX_APPID = "YOUR_WX_APPID";
    public static final int SDK_ALIPAY_FLAG = 1;//支付宝标记
}
