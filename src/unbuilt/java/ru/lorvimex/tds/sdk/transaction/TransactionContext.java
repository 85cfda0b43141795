/*
 * Holds the four identifiers of one authentication session and builds outgoing messages from them.
 * createCreq fills the version and the three transaction IDs of a new AuthRequest, leaving other
 * fields to the caller; createErrorMessage does the same for an ErrorMessage and adds the error
 * code, short description and detail.
 */
package ru.lorvimex.tds.sdk.transaction;

import ru.lorvimex.tds.sdk.error.ErrorCode;
import ru.lorvimex.tds.sdk.model.AuthRequest;
import ru.lorvimex.tds.sdk.model.ErrorMessage;

/**
 * Контекст (данные) текущей сессии аутентификации.
 */
public class TransactionContext {
    public final String threeDSServerTransId;
    public final String acsTransId;
    public final String sdkTransId;
    public final String messageVersion;

    public TransactionContext(String threeDSServerTransId, String acsTransId, String sdkTransId, String messageVersion) {
        this.threeDSServerTransId = threeDSServerTransId;
        this.acsTransId = acsTransId;
        this.sdkTransId = sdkTransId;
        this.messageVersion = messageVersion;
    }

    public AuthRequest createCreq() {
        AuthRequest creq = new AuthRequest();
        creq.messageVersion = messageVersion;
        creq.sdkTransID = sdkTransId;
        creq.acsTransID = acsTransId;
        creq.threeDSServerTransID = threeDSServerTransId;
        return creq;
    }

    public ErrorMessage createErrorMessage(ErrorCode errorCode, String shortDesc, String detailErr) {
        ErrorMessage error = new ErrorMessage();
        error.messageVersion = messageVersion;
        // Message type, component and errored message type come from ErrorMessage's own defaults,
        // ERROR, SDK and CRES; dsTransactionId stays unset.
        error.errorCode = errorCode.code;
        error.errorDescription = shortDesc;
        error.errorDetail = detailErr;
        error.sdkTransID = sdkTransId;
        error.acsTransID = acsTransId;
        error.threeDSServerTransID = threeDSServerTransId;
        return error;
    }


}
