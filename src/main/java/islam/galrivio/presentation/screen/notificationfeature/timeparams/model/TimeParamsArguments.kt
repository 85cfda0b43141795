/*
 * Carries a prayer-time name and its notification settings, either as a Parcelable or as a JSON
 * string built with Gson. The two companion functions are inverses. toJson percent-encodes both
 * sound URIs, the main one and the prepare-notification one, before Gson runs. fromJson decodes
 * them after Gson parses. A string from toJson should therefore go back through fromJson rather
 * than be parsed with Gson directly.
 */
package islam.galrivio.presentation.screen.notificationfeature.timeparams.model

import android.net.Uri
import android.os.Parcelable
import com.google.gson.Gson
import kotlinx.parcelize.Parcelize
import ru.galrivio.prayertimes.api.models.NotificationParam
import ru.galrivio.prayertimes.api.models.TimeNames

@Parcelize
data class TimeParamsArguments(
    val timeName: TimeNames,
    val param: NotificationParam
) : Parcelable {

    companion object {
        // Sound URIs are stored encoded in JSON, so they are decoded after parsing.
        fun fromJson(json: String): TimeParamsArguments {
            // The JSON must hold param, its sound and prepareNotificationParam with its sound,
            // because the copy chain below reads each of them.
            val tmp: TimeParamsArguments = Gson().fromJson(json, TimeParamsArguments::class.java)
            return tmp.copy(
                param = tmp.param.copy(
                    sound = tmp.param.sound.copy(
                        uri = Uri.decode(tmp.param.sound.uri),
                    ),
                    prepareNotificationParam = tmp.param.prepareNotificationParam.copy(
                        sound = tmp.param.prepareNotificationParam.sound.copy(
                            uri = Uri.decode(tmp.param.prepareNotificationParam.sound.uri),
                        )
                    )
                )
            )
        }

        // Sound URIs are encoded before serializing to JSON.
        fun toJson(data: TimeParamsArguments): String {
            // Working on a copy leaves the caller's object with its raw URIs; only the serialized
            // copy carries encoded ones.
            val tmp = data.copy(
                param = data.param.copy(
                    sound = data.param.sound.copy(
                        uri = Uri.encode(data.param.sound.uri),
                    ),
                    prepareNotificationParam = data.param.prepareNotificationParam.copy(
                        sound = data.param.prepareNotificationParam.sound.copy(
                            uri = Uri.encode(data.param.prepareNotificationParam.sound.uri),
                        )
                    )
                )
            )
            return  Gson().toJson(tmp)
        }
    }
}
