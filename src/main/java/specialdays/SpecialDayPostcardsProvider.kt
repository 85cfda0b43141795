/*
 * Reads the special-days JSON from Firebase Remote Config, decodes it into SpecialDayDataModel and
 * returns the postcard list for the requested SpecialDay. An empty config value or a
 * SerializationException yields null rather than an exception. The Json codec is set up by the
 * static configureJson, which LambdaDispatcher's index 0 also calls.
 */
package specialdays

import app.config.RemoteConfigKey
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder as JsonConfigBuilder
import calendar2.SpecialDay
import islam.galrivio.specialdayswidget.data.SpecialDayDataModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfig
import kotlinx.serialization.SerializationException

class SpecialDayPostcardsProvider(
    private val remoteConfig: RemoteConfig,
) {
    fun getPostcards(specialDay: SpecialDay): List<String>? {
        val json = remoteConfig.getString(RemoteConfigKey.SPECIAL_DAYS.value)
        // Decoding is skipped for an empty value; the caller gets null, the same as for malformed
        // JSON.
        if (json.isEmpty()) return null

        val jsonCodec = Json {
            configureJson(this)
        }
        // Only SerializationException is caught; any other exception thrown while decoding
        // propagates to the caller.
        val specialDayDataModel = try {
            jsonCodec.decodeFromString(SpecialDayDataModel.serializer(), json)
        } catch (e: SerializationException) {
            return null
        }
        return getPostcards(specialDayDataModel, specialDay)
    }

    /**
     * This `when` has no else branch, so it must cover every SpecialDay subclass; note that
     * UrazaBayram maps to the eidAlFitr field.
     */
    private fun getPostcards(dataModel: SpecialDayDataModel, specialDay: SpecialDay) = when (specialDay) {
        is SpecialDay.Ramadan -> dataModel.ramadan
        is SpecialDay.UrazaBayram -> dataModel.eidAlFitr
        is SpecialDay.HajjStartingDay -> dataModel.hajjStartingDay
        is SpecialDay.ArafaDay -> dataModel.arafaDay
        is SpecialDay.EidAlAdha -> dataModel.eidAlAdha
        is SpecialDay.AlHijra -> dataModel.alHijra
        is SpecialDay.DayOfAshura -> dataModel.dayOfAshura
    }

    companion object {
        // Builder settings for the JSON used to decode the special days config
        @JvmStatic
        fun configureJson(builder: JsonConfigBuilder) {
            builder.prettyPrint = true
        }
    }
}
