/*
 * Immutable carrier implementing k_2. Both constructor arguments are stored as passed in public
 * final fields and returned by the matching getters; neither is checked, so a null argument comes
 * back as null.
 */
package ru.lorvimex.tds.sdk.error;

import K4.h_2;
import K4.k_2;

/**
 * Holds the SDK transaction id together with its error message.
 */
public class ErrorResponse implements k_2 {
    @Override
    public h_2 getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String getSDKTransactionID() {
        return transactionId;
    }

    public ErrorResponse(String transactionId, h_2 errorMessage) {
        this.transactionId = transactionId;
        this.errorMessage = errorMessage;
    }

    public final String transactionId;
    public final h_2 errorMessage;
}
