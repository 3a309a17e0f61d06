/*
 * Holds app-wide constants: intent extra keys for an image URL and its x, y, width and height,
 * stored-login keys, a broadcast action string, payment result codes, request codes for picking
 * and previewing images, and picture-count limits.
 */
package com.ralvefen.spring.constant;

public class AppConstant {
    public static final String INTENT_IMAGE_URL_TAG = "INTENT_IMAGE_URL_TAG";
    public static final String INTENT_IMAGE_X_TAG = "INTENT_IMAGE_X_TAG";
    public static final String INTENT_IMAGE_Y_TAG = "INTENT_IMAGE_Y_TAG";
    public static final String INTENT_IMAGE_W_TAG = "INTENT_IMAGE_W_TAG";
    public static final String INTENT_IMAGE_H_TAG = "INTENT_IMAGE_H_TAG";
    public static final String SYSTEM_FRIEND_REQ_CONVERSATION = "sysfrdreq";
    /**
     * Not final and empty by default, so any caller can reassign it and every later reader sees
     * the new value.
     */
    public static String PATH = "";

    public static final String USERNAME = "USERNAME";
    public static final String PASSWORD = "PASSWORD";
    public static final String USER_TOKEN = "USER_TOKEN";
    public static final String MOBILE_TYPE = "1";
    public static final String EMAIL_TYPE = "2";
    public static final String AUTO_LOGIN_STATE_ACTION = "com.ralvefen.www.njk.login";
    //支付状态
    public static final int PAY_SUCCESS = 1;
    /**
     * PAY_FAILURE, PAY_CANCEL and SHOPPING_CART_REFRESH follow PAY_SUCCESS as 2, 3 and 4, so each
     * of the four codes is a distinct int.
     */
    public static final int PAY_FAILURE = 2;
    public static final int PAY_CANCEL = 3;
    public static final int SHOPPING_CART_REFRESH = 4;

    public static final int Zero = 0;
    public static final int One = 1;
    public static final int Two = 2;
    public static final int Three = 3;
    /**
     * Unlike Zero to Three, this one is not final and can be changed at run time.
     */
    public static int Four = 4;

    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Starts equal to REQUEST_CODE_PREVIEW (101) but, being non-final, can drift from it if
     * reassigned.
     */
    public static int RESULT_CODE = 101;
    public static final int REQUEST_MULTIPLECODE_SELECT = 110;
    public static int MAXIMGCOUNT = 9;//最大选择弦球片数
    public static final int IMAGE_ITEM_ADD = -1;


    public static int MAXITEMIMGCOUNT = 4;//最大选择弦球片数
    public static int MINIMGCOUNT = 1;//最小选择弦球片数
    public static String TAG = "回复:";
    /**
     * An int that any caller can reassign, unrelated to UserConstant.USER_ID, which is the string
     * "user_id".
     */
    public static int USER_ID = 22;
    public static final String KEY_LANGUAGE_TYPE = "language_type";

}
