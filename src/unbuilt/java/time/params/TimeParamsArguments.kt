/*
 * Carries a prayer time name and its notification parameters, either as a Parcelable or as a JSON
 * string. toJson encodes the main and prepare-notification sound URIs before writing. fromJson
 * decodes them after reading, so the two calls must be used as a pair.
 */
package time.params

import android.net.Uri
import android.os.Parcelable
import json.JsonWriterFactory
import kotlinx.parcelize.Parcelize
import ru.galrivio.prayertimes.api.models.NotificationParam
import ru.galrivio.prayertimes.api.models.TimeNames

@Parcelize
data class TimeParamsArguments(
    val timeName: TimeNames,
    val param: NotificationParam,
) : Parcelable {

    companion object {
        // Sound URIs are stored encoded in the JSON form.
        fun TimeParamsArguments.toJson(): String {
            // Only the two sound URIs change; copy leaves timeName and every other parameter as
            // they were.
            val newValue = copy(
                param = param.run {
                    copy(
                        sound = sound.copy(uri = Uri.encode(sound.uri)),
                        prepareNotificationParam = prepareNotificationParam.copy(
                            sound = prepareNotificationParam.sound.copy(uri = Uri.encode(prepareNotificationParam.sound.uri))
                        )
                    )
                }
            )
            return JsonWriterFactory().toJson(newValue)
        }

        fun fromJson(json: String): TimeParamsArguments {
            // URIs parsed here are still encoded; without the copy below, callers would receive
            // escaped URIs.
            val decoded = JsonWriterFactory().fromJson(TimeParamsArguments::class.java, json)
            return decoded.copy(
                param = decoded.param.copy(
                    sound = decoded.param.sound.copy(uri = Uri.decode(decoded.param.sound.uri)),
                    prepareNotificationParam = decoded.param.prepareNotificationParam.copy(
                        sound = decoded.param.prepareNotificationParam.sound.copy(uri = Uri.decode(decoded.param.prepareNotificationParam.sound.uri))
                    )
                )
            )
        }
    }
}
