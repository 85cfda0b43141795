/*
 * Immutable holder for the values the SDK passes on to build an authentication request: device
 * data, transaction and app identifiers, reference number, ephemeral public key and message
 * version, each returned unchanged by its getter.
 */
package ru.lorvimex.tds.sdk.transaction;

/**
 * Параметры SDK к серверу 3DS для формирования AReq при аутентификации.
 */
public final class AuthParams implements K4.a_2 {
    public final String deviceData;
    public final String sdkTransactionId;
    public final String sdkAppId;
    public final String sdkReferenceNumber;
    public final String sdkEphemeralPublicKey;
    public final String messageVersion;

    /**
     * Argument order differs from field order: transaction ID first, then device data, public key,
     * app ID, reference number and version, so positional calls must follow this order.
     */
    public AuthParams(String sdkTId, String data, String publicKey, String appId, String refNum, String messageVersion) {
        deviceData = data;
        sdkTransactionId = sdkTId;
        sdkAppId = appId;
        sdkReferenceNumber = refNum;
        sdkEphemeralPublicKey = publicKey;
        this.messageVersion = messageVersion;
    }

    @Override
    public String getDeviceData() {
        return deviceData;
    }

    public String getMessageVersion() {
        return messageVersion;
    }

    @Override
    public String getSDKAppID() {
        return sdkAppId;
    }

    @Override
    public String getSDKEphemeralPublicKey() {
        return sdkEphemeralPublicKey;
    }

    @Override
    public String getSDKReferenceNumber() {
        return sdkReferenceNumber;
    }

    @Override
    public String getSDKTransactionID() {
        return sdkTransactionId;
    }
}
