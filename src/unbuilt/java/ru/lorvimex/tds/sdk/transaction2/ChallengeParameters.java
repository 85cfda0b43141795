/*
 * Holds the values a challenge needs: the 3DS server and ACS transaction IDs, the ACS reference
 * number, the ACS signed content and the requestor app URL. Each getter returns its field as
 * stored and each setter overwrites it without validation, so null is kept as is.
 */
package ru.lorvimex.tds.sdk.transaction2;

import api.ChallengeParameterSource;

public final class ChallengeParameters implements ChallengeParameterSource {
    /**
     * The fields are public, so direct writes bypass the setters but are still returned by the
     * getters.
     */
    public String threeDSRequestorAppURL;
    public String serverTransactionId;
    public String acsTransactionId;
    public String acsRefNumber;
    public String acsSignedContent;

    @Override
    public String get3DSServerTransactionID() {
        return this.serverTransactionId;
    }

    @Override
    public String getAcsRefNumber() {
        return this.acsRefNumber;
    }

    @Override
    public String getAcsSignedContent() {
        return this.acsSignedContent;
    }

    @Override
    public String getAcsTransactionID() {
        return this.acsTransactionId;
    }

    public String getThreeDSRequestorAppURL() {
        return this.threeDSRequestorAppURL;
    }

    @Override
    public void set3DSServerTransactionID(String str) {
        this.serverTransactionId = str;
    }

    @Override
    public void setAcsRefNumber(String str) {
        this.acsRefNumber = str;
    }

    @Override
    public void setAcsSignedContent(String str) {
        this.acsSignedContent = str;
    }

    @Override
    public void setAcsTransactionID(String str) {
        this.acsTransactionId = str;
    }

    public void setThreeDSRequestorAppURL(String str) {
        this.threeDSRequestorAppURL = str;
    }
}
