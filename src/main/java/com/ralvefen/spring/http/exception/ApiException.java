package com.ralvefen.spring.http.exception;

/**
 * A failed request as the screens see it. For a reply whose code is not 1, getCode() is the
 * server's code and getDisplayMessage() its msg; other failures carry one of the negative codes
 * below and a fixed text.
 */
public class ApiException extends Exception {

    /** The request did not reach the server or got no usable reply (also HTTP errors). */
    public static final int NETWORK_ERROR = -1;
    /** The reply was not the expected JSON. */
    public static final int PARSE_ERROR = -2;
    public static final int UNKNOWN = -3;

    private final int code;
    private final String displayMessage;

    public ApiException(int code, String displayMessage) {
        super(displayMessage);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public ApiException(Throwable cause, int code, String displayMessage) {
        super(displayMessage, cause);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }
}
