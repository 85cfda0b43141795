/*
 * Base for prayer-time errors. Its private constructor limits subclasses to nested ones, and
 * PlacemarkIsNull adds a LocationAuthorizationStatus supplied by whoever throws it.
 */
package ru.galrivio.prayertimes.api.models;

import ru.galrivio.location.api.model.LocationAuthorizationStatus;

public abstract class PrayerTimeException extends Exception {

    /**
     * Stored separately and returned by getMessage, so callers read exactly the value passed to
     * the constructor.
     */
    private final String message;

    private PrayerTimeException(String message) {
        super(message);
        this.message = message;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    public static final class PlacemarkIsNull extends PrayerTimeException {
        private final LocationAuthorizationStatus status;

        public PlacemarkIsNull(LocationAuthorizationStatus status) {
            super("Placemark is null.");
            this.status = status;
        }

        public final LocationAuthorizationStatus getStatus() {
            return this.status;
        }
    }
}
