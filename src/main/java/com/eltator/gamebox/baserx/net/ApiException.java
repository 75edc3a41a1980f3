package com.eltator.gamebox.baserx.net;

/**
 * A failed request: the server's code and message, or a transport failure's category and a
 * message for the user.
 */
public class ApiException extends Exception {
    public int code;
    public String message;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    public ApiException(String message, int code) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
