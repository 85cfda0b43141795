/*
 * Carries a notification parameter and its time name either as a Parcel or as a JSON string. The
 * Parcel path writes the parameter first and then the time name as its enum constant name, and the
 * custom creator reads them back in that order. The JSON path goes through Gson, URI-encoding both
 * sound URIs on the way out and decoding them on the way back, so toJson and fromJson only
 * round-trip when used as a pair.
 */
package islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import ru.galrivio.prayertimes.api.models.NotificationParam
import ru.galrivio.prayertimes.api.models.TimeNames

data class PrepareTimeParamsArguments(
    val param: NotificationParam,
    val timeName: TimeNames
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(this.param, flags)
        // Written as the enum constant name so createFromParcel can rebuild it with valueOf; it
        // must stay in second position.
        parcel.writeString(this.timeName.name)
    }

    companion object {
        fun fromJson(json: String): PrepareTimeParamsArguments {
            val result: PrepareTimeParamsArguments = Gson().fromJson(json, PrepareTimeParamsArguments::class.java)
            return result.let {
                // Decodes the main sound URI and the prepare-notification sound URI, reversing
                // toJson; every other field passes through unchanged via copy.
                result.copy(
                    param = it.param.copy(
                        sound = it.param.sound.copy(uri = Uri.decode(it.param.sound.uri)),
                        prepareNotificationParam = it.param.prepareNotificationParam.copy(
                            sound = it.param.prepareNotificationParam.sound.copy(
                                uri = Uri.decode(it.param.prepareNotificationParam.sound.uri)
                            )
                        )
                    )
                )
            }
        }

        fun toJson(obj: PrepareTimeParamsArguments): String {
            return Gson().toJson(obj.let {
                obj.copy(
                    param = it.param.copy(
                        sound = it.param.sound.copy(uri = Uri.encode(it.param.sound.uri)),
                        prepareNotificationParam = it.param.prepareNotificationParam.copy(
                            sound = it.param.prepareNotificationParam.sound.copy(
                                uri = Uri.encode(it.param.prepareNotificationParam.sound.uri)
                            )
                        )
                    )
                )
            })
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PrepareTimeParamsArguments> = ArgumentsCreator()
    }

    class ArgumentsCreator: Parcelable.Creator<PrepareTimeParamsArguments> {
        override fun createFromParcel(parcel: Parcel): PrepareTimeParamsArguments {
            // Reads in the order writeToParcel wrote; a null parameter or a name that is not a
            // TimeNames constant throws here.
            return PrepareTimeParamsArguments(
                parcel.readParcelable<NotificationParam>(PrepareTimeParamsArguments::class.java.classLoader)!!,
                TimeNames.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(i: Int): Array<PrepareTimeParamsArguments?> = arrayOfNulls(i)
    }

}
