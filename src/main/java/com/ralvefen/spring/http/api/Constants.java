/*
 * Holds app-wide constants: the server base URL, integer request and result codes, and string keys
 * for user profile fields. Interface members are implicitly public static final.
 */
package com.ralvefen.spring.http.api;

public class Constants {

    /**
     * 网络请求Base URL
     */
    public static final String BASE_URL = "http://app.example";

    /**
     * Result codes reuse request-code values; RESULT_CODE_LOCATION and
     * REQUEST_CODE.REQUEST_CODE_LOCATION are both 0, so a bare number does not show which group it
     * came from.
     */
    public interface RESULT_CODE{

        int RESULT_CODE_ITEM = 1;

        /**
         * Holds 2, while the member of the same name in REQUEST_CODE holds 0, so always qualify it
         * with its interface.
         */
        int REQUEST_CODE_LOCATION = 2;
        /**
         * 地址选择
         */
        int RESULT_CODE_LOCATION = 0;
    }

    public interface REQUEST_CODE{

        int TAKE_PHONE = 1001;
        int IMAGE_PICKER = 1002;
        /**
         * 地址选择
         */
        int REQUEST_CODE_LOCATION = 0;

        /**
         * Location
         */
        int RC_LOCATION_CONTACTS_PERM = 124;
    }

    /**
     * These keys are public static but not final, so any code can reassign them. Most equal their
     * constant name in lowercase.
     */
    public static final class UserInfo {
        public static String USER_ID = "id";
        public static String ACCOUNT = "account";
        public static String SIGN = "sign";
        public static String PASSWORD = "password";
        public static String TUIJF = "tuijf";
        public static String CASH = "cash";
        public static String TYPE = "type";
        public static String NAME = "name";
        public static String CARD = "card";
        public static String CARDPIC1 = "cardpic1";
        public static String CARDPIC2 = "cardpic2";
        public static String SEX = "sex";
        public static String BIRTHDAY = "birthday";
        public static String PEN = "pen";
        public static String AVATAR = "avatar";
        public static String ADDRESS = "address";
        public static String SCHOOL = "school";
        public static String MEMO = "memo";
        public static String STATUS = "status";
        public static String WEIXIN_OPENID = "weixin_openid";
        public static String WEIXIN_UNIONID = "weixin_unionid";
        public static String RECMD_USERID = "recmd_userid";
        public static String TIMESTAMP = "timestamp";
        public static String REGIP = "regip";
        public static String LASTTIME = "lasttime";
        public static String LASTIP = "lastip";
        public static String LOGINCOUNT = "logincount";
        public static String ISVIP = "isvip";
        /**
         * The key is "tokens", plural, unlike the constant name.
         */
        public static String TOKEN = "tokens";

        public static String VIPID = "vipid";
        public static String PHONE = "phone";
        public static String LANG = "lang";
    }
}
