/*
 * Holds a list of certificate entries and a check-interval string, bound to the JSON keys
 * paymentSystem and certCheckInterval; both fields are final and exposed through getters.
 */
package ru.tinkoff.acquiring.sdk.threeds;

import json.JsonKey;

import java.util.List;

public final class ThreeDsCertsConfig {
    @JsonKey("paymentSystem")
    private final List<ThreeDsCertInfo> certsInfo;
    @JsonKey("certCheckInterval")
    private final String certCheckInterval;
    
    public ThreeDsCertsConfig(List<ThreeDsCertInfo> certsInfo, String certCheckInterval) {
        super();
        this.certsInfo = certsInfo;
        this.certCheckInterval = certCheckInterval;
    }

    /**
     * Returns the stored list itself, so callers share it.
     */
    public final List<ThreeDsCertInfo> getCertsInfo() {
        return this.certsInfo;
    }

    public final String getCertCheckInterval() {
        return this.certCheckInterval;
    }
}
