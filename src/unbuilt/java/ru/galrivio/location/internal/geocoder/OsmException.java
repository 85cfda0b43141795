/*
 * Checked exception carrying only a message, declared by both GeocoderApi methods.
 */
package ru.galrivio.location.internal.geocoder;

public final class OsmException extends Exception {

    public OsmException(String message) {
        super(message);
    }
}
