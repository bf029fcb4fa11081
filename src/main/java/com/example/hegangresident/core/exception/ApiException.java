package com.example.hegangresident.core.exception;

/**
 * A failed request: a code and a message fit to show the user.
 */
public class ApiException extends Exception {

    private int code;
    private String displayMessage;

    public ApiException(int code, String displayMessage) {
        super(displayMessage);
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
