/*
 * Declares reverse geocoding of a Location to a Placemark and search of a text query to a list of
 * Placemarks. Both take a Locale, deliver results through a Resumable and may throw OsmException.
 */
package ru.galrivio.location.internal.geocoder;

import android.location.Location;

import java.util.List;
import java.util.Locale;

import ru.galrivio.location.api.model.Placemark;

import unnamed.Resumable;

public interface GeocoderApi {

    /** Обратное геокодирование. */
    Object reverse(Location location, Locale locale, Resumable<? super Placemark> continuation) throws OsmException;

    /** Прямое геокодирование. */
    Object search(String query, Locale locale, int maxResults, Resumable<? super List<Placemark>> continuation) throws OsmException;
}
