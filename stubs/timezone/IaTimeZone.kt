// Stand-in for the vendor's time-zone SDK (timezone.IaTimeZone / TimeZoneFactory, also named
// app.timezone.* by one caller), which is not served. It answers the zone of a place from its
// coordinates, offline, by handing on to net.iakovlev:timeshape (time-zone boundaries from OSM).
package timezone

import android.content.Context
import android.location.Location
import net.iakovlev.timeshape.TimeZoneEngine

interface IaTimeZone {

    /** Time-zone id (e.g. "Europe/Moscow") at the location; a failure when none is found. */
    fun timeZoneId(location: Location): Result<String>

    /** The same answer under the name the manual location selection uses. */
    fun timeZone(location: Location): Result<String> = timeZoneId(location)
}

object TimeZoneFactory {

    /** The key is the vendor's; the offline lookup needs none. */
    @JvmStatic
    fun create(context: Context, apiKey: String): IaTimeZone = TimeshapeTimeZone
}

private object TimeshapeTimeZone : IaTimeZone {

    // Loading the boundaries takes seconds and memory, so it happens once, on first use.
    private val engine: TimeZoneEngine by lazy { TimeZoneEngine.initialize() }

    override fun timeZoneId(location: Location): Result<String> = runCatching {
        engine.query(location.latitude, location.longitude)
            .orElseThrow { NoSuchElementException("No time zone at ${location.latitude}, ${location.longitude}") }
            .id
    }
}
