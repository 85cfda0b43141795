/*
 * Sends a widget-usage analytics event to Mixpanel at most once per calendar day, plus a separate
 * event when a widget is added. initAnalytics reads the stored day, returns early when it is
 * today, and otherwise builds location super properties and widget properties. It tracks an
 * "$ae_session" event, flushes, and only then stores today's day. initMixpanelApi builds the
 * Mixpanel instance and points it at the analytics server from resources.
 * logWidgetAddedSuccessfully goes through Analytics2 and ignores the daily limit.
 */
package islam.galrivio.appwidgets.analytics

import android.content.Context
import android.content.res.Configuration
import androidx.datastore.preferences.core.longPreferencesKey
import com.mixpanel.android.mpmetrics.MixpanelAPI
import islam.galrivio.analytics.Analytics2
import islam.galrivio.appwidgets.data.storage.WidgetPreferenceStore
import java.time.LocalDate
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import islam.islamapp.R
import ru.galrivio.location.api.LocationFacadeApi

/**
 * Holds LocalDate.toEpochDay() of the last successful send, so two sends on the same calendar day
 * share one value.
 */
private val analyticsPreferencesKey = longPreferencesKey("date_of_sending_analytics")
/**
 * Written for any placemark field that is missing, and for a missing placemark, so every super
 * property has a string value.
 */
private const val EMPTY = "empty"

fun Context.initAnalytics(widgetFamily: String, widgetWidth: String, widgetHeight: String, orientation: Int, widgetVariant: String) {
    val widgetPreferenceStore = WidgetPreferenceStore(this)
    // Blocks the caller until the store emits once; 0L is returned when no send was ever recorded.
    val date = runBlocking(EmptyCoroutineContext) {
        widgetPreferenceStore.getValue(analyticsPreferencesKey, 0L).first()
    }
    // The 0L check keeps "never sent" apart from epoch day 0, so a first run always goes on to
    // send.
    if(date != 0L && LocalDate.now().isEqual(LocalDate.ofEpochDay(date))) return

    val analytics = initMixpanelApi(this)
    analytics.flush()

    val orientationStr = when(orientation) {
        Configuration.ORIENTATION_PORTRAIT -> "Portrait"
        Configuration.ORIENTATION_LANDSCAPE -> "Landscape"
        else -> "Undefined"
    }

    val placemark = LocationFacadeApi.getInstance().placemark
    val isoCountryCode: String = placemark?.isoCountryCode ?: EMPTY
    val administrativeArea: String = placemark?.administrativeArea ?: EMPTY
    val subAdministrativeArea: String = placemark?.subAdministrativeArea ?: EMPTY
    val locality: String = placemark?.locality ?: EMPTY

    val superProperties: JSONObject = JSONObject()
    // Holds "true" or "false" when a country code exists, true if either the locale's locality or
    // sub-locality is set; otherwise it holds EMPTY.
    superProperties.put("Have a locality name", if(placemark?.isoCountryCode != null) {
        (placemark.iPlacemarkLocale?.locality != null || placemark.iPlacemarkLocale?.subLocality != null).toString()
    } else EMPTY)
    superProperties.put("Iso country code", isoCountryCode)
    superProperties.put("Administrative area", administrativeArea)
    superProperties.put("Sub administrative area", subAdministrativeArea)
    superProperties.put("Locality", locality)
    // A second instance is built so the location JSON is passed to getInstance as super
    // properties.
    val analyticsSuperProperties = initMixpanelApi(this, superProperties)

    val properties: JSONObject = JSONObject()
    properties.put("Use widget", true)
    properties.put("Widget family", widgetFamily)
    properties.put("Widget width", widgetWidth)
    properties.put("Widget height", widgetHeight)
    properties.put("Widget orientation", orientationStr)
    properties.put("Widget variant", widgetVariant)

    // The event is skipped when the user has opted out, but the flush below and the date write
    // still run, so the day counts as handled.
    if(!analyticsSuperProperties.hasOptedOutTracking())
        analyticsSuperProperties.track("\$ae_session", properties)

    analyticsSuperProperties.flush()
    // Written last, so an exception in any earlier step leaves the old day stored and the send is
    // retried on the next call.
    runBlocking {
        widgetPreferenceStore.setValue(analyticsPreferencesKey, LocalDate.now().toEpochDay())
    }
}

/**
 * With null properties, getInstance receives an explicitly typed null JSONObject. Otherwise it
 * receives the given JSON.
 */
private fun initMixpanelApi(context: Context, properties: JSONObject? = null): MixpanelAPI {
    val analytics: MixpanelAPI = if(properties == null) {
        MixpanelAPI.getInstance(
            context,
            context.getString(R.string.mixpanel_key),
            null as JSONObject?,
            false
        )
    } else {
        MixpanelAPI.getInstance(
            context,
            context.getString(R.string.mixpanel_key),
            properties,
            false
        )
    }

    // Point the track, engage and groups endpoints at the analytics server
    analytics.setServerURL(context.getString(R.string.widget_analytics_server_url))
    return analytics
}

/**
 * placemarkIsNotNull is sent as a boolean under "Have placemark".
 */
fun logWidgetAddedSuccessfully(widgetFamily: String, placemarkIsNotNull: Boolean) {
    Analytics2.logEvent("Add widget success", listOf(
        "Widget family" to widgetFamily,
        "Have placemark" to placemarkIsNotNull
    ))
}
