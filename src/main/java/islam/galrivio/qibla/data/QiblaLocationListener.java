/*
 * Callback through which the location helper passes each new fix to a compass.
 */
package islam.galrivio.qibla.data;

import android.location.Location;

public interface QiblaLocationListener {
    void didUpdateLocation(Location location);
}
