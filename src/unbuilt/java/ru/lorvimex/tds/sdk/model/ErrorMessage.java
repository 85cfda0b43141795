/*
 * Error message model sent to the ACS; messageType is fixed to the ERROR type string, while
 * errorComponent and errorMessageType start as SDK and CRES and may be changed.
 */
package ru.lorvimex.tds.sdk.model;

public class ErrorMessage {
    public String sdkTransID;
    public String acsTransID;
    public String dsTransactionId;
    public String threeDSServerTransID;
    public final String messageType = MessageType.ERROR.toString();
    public String messageVersion;
    public String errorCode;
    public String errorComponent = ErrorComponent.SDK.toString();
    public String errorDescription;
    public String errorDetail;
    public String errorMessageType = MessageType.CRES.toString();
}
