/*
 * Exception used for prayer-params worker failures. It carries a type string next to its message.
 * toString joins both into a short description, which PrayerParamsAnalyticsImpl sends as the
 * "Error" attribute.
 */
package ru.galrivio.prayertimes.internal.prayerparams;

import unnamed.StringConcat;
import unnamed.StringLimits;

public final class PrayerParamsWorkerException extends Exception {

    /**
     * Set once in the constructor and never changed afterwards.
     */
    private final String type;
    public static final int $stable = 8;

    public PrayerParamsWorkerException(String message, String type) {
        super(message);
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }

    // The description is cut to at most 100 characters
    @Override
    public String toString() {
        // For example, type "io" and message "timeout" give "PrayerParamsWorkerException(type=io,
        // message=timeout)", which is 52 characters, so it is not cut. A null message is
        // concatenated in the same way as any other value.
        return StringLimits.take(100, StringConcat.concat("PrayerParamsWorkerException(type=", this.type, ", message=", this.getMessage(), ")"));
    }
}
