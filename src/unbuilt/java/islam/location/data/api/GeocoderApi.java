/*
 * Declares an HTTP GET to the geocode JSON endpoint that sends coordinates, language, result type
 * and key as query parameters and returns a Call yielding a GeocodeResponse.
 */
package islam.location.data.api;

import androidx.annotation.Keep;

import geocode.GeocodeResponse;

import network.Call;

import http.HttpGet;
import http.QueryParam;

@Keep
public interface GeocoderApi {
    @HttpGet("/maps/api/geocode/json")
    Call<GeocodeResponse> getData(@QueryParam("latlng") String latlng, @QueryParam("language") String language, @QueryParam("result_type") String resultType, @QueryParam("key") String apiKey);
}
