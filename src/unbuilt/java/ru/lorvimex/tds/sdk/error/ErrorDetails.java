/*
 * Immutable pair of error code and message implementing l_2. The constructor stores the code's
 * toString() text, so getErrorCode returns a String rather than the ErrorCode, and a null
 * errorCode throws NullPointerException during construction.
 */
package ru.lorvimex.tds.sdk.error;

import K4.l_2;

/**
 * Error details
 */
public class ErrorDetails implements l_2 {
    @Override
    public String getErrorCode() {
        return errorCode;
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    public ErrorDetails(ErrorCode errorCode, String errorMessage) {
        this.errorCode = errorCode.toString();
        this.errorMessage = errorMessage;
    }

    public final String errorCode;
    public final String errorMessage;
}
