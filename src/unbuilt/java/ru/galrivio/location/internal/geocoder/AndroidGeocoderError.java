/*
 * Turns a geocoder failure message into one of five IOException subtypes, so callers can branch on
 * the kind of failure by type instead of parsing text. Companion.from is the only classifier, and
 * the subclasses just carry the message.
 */
package ru.galrivio.location.internal.geocoder;

import java.io.IOException;

import unnamed.StringExtensions;

public abstract class AndroidGeocoderError extends IOException {

    public static final Companion Companion = new Companion();

    /**
     * Because this constructor is private, only the classes nested here can extend
     * AndroidGeocoderError.
     */
    private AndroidGeocoderError(String message) {
        super(message);
    }

    public static final class Rejected extends AndroidGeocoderError {
        public Rejected(String message) {
            super(message);
        }
    }

    public static final class Unavailable extends AndroidGeocoderError {
        public Unavailable(String message) {
            super(message);
        }
    }

    public static final class DeadlineExceeded extends AndroidGeocoderError {
        public DeadlineExceeded(String message) {
            super(message);
        }
    }

    public static final class Timeout extends AndroidGeocoderError {
        public Timeout(String message) {
            super(message);
        }
    }

    public static final class Unknown extends AndroidGeocoderError {
        public Unknown(String message) {
            super(message);
        }
    }

    public static final class Companion {

        private Companion() {}

        public final AndroidGeocoderError from(String message) {
            // A null message becomes an empty string, so every subclass instance holds a non-null
            // message.
            String msg = message == null ? "" : message;
            // Only the part returned by take(100, ...) is searched, while the full text is still
            // stored in the exception.
            String head = StringExtensions.take(100, msg);
            // The checks run in this order and the first hit wins: a head containing both
            // UNAVAILABLE and PERMISSION_DENIED yields Unavailable, not Rejected.
            if (StringExtensions.contains(head, "UNAVAILABLE", false)) {
                return new Unavailable(msg);
            }
            if (StringExtensions.contains(head, "DEADLINE_EXCEEDED", false)) {
                return new DeadlineExceeded(msg);
            }
            if (StringExtensions.contains(head, "PERMISSION_DENIED", false)) {
                return new Rejected(msg);
            }
            if (StringExtensions.contains(head, "TimeoutException", false)) {
                return new Timeout(msg);
            }
            return new Unknown(msg);
        }
    }
}
