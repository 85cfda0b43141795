/*
 * Pairs a NotificationParam with a TimeNames value so it can travel either as a Parcelable or as a
 * JSON string. The Parcel path writes the param and then the enum name, and the Creator reads them
 * back in that order. The JSON path runs both sound URIs through Uri.encode before handing the
 * object to n_2().i. fromJson reverses this by decoding the URIs after n_2().e returns.
 */
package notification

import a8.n_2
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import ru.galrivio.prayertimes.api.models.NotificationParam
import ru.galrivio.prayertimes.api.models.TimeNames

data class PrepareTimeParamsArguments(val param: NotificationParam, val timeName: TimeNames): Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PrepareTimeParamsArguments> = PrepareTimeArgumentsCreator()

        // Sound URIs are stored encoded in JSON and decoded back here
        fun fromJson(json: String): PrepareTimeParamsArguments {
            // The parsed object still holds the encoded URIs. The copies below replace only the
            // two sound uri fields and keep every other field as parsed.
            val safe = n_2().e(PrepareTimeParamsArguments::class.java, json)
            val prepareParam = safe.param.copy(
                sound = safe.param.sound.copy(uri = Uri.decode(safe.param.sound.uri)),
                prepareNotificationParam = safe.param.prepareNotificationParam.copy(
                    sound = safe.param.prepareNotificationParam.sound.copy(
                        uri = Uri.decode(safe.param.prepareNotificationParam.sound.uri)
                    )
                )
            )
            return safe.copy(param = prepareParam)
        }

        /**
         * This is a member extension of the companion, so callers need the companion in scope to
         * call it. It is the inverse of fromJson: it encodes the URIs first, then serializes.
         */
        fun PrepareTimeParamsArguments.toJson(): String {
            val nullParam = copy(
                param = param.copy(sound = param.sound.copy(uri = Uri.encode(param.sound.uri)), prepareNotificationParam = param.prepareNotificationParam.copy(sound = param.prepareNotificationParam.sound.copy(uri = Uri.encode(param.prepareNotificationParam.sound.uri))))
            )
            val json: String = n_2().i(nullParam)
            return json
        }
    }

    class PrepareTimeArgumentsCreator : Parcelable.Creator<PrepareTimeParamsArguments> {
        override fun createFromParcel(parcel: Parcel): PrepareTimeParamsArguments {
            // Reads in the same order writeToParcel writes. A missing value throws at !!, and an
            // unknown enum name makes valueOf throw IllegalArgumentException.
            return PrepareTimeParamsArguments(parcel.readParcelable<NotificationParam>(PrepareTimeParamsArguments::class.java.classLoader)!!, TimeNames.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<PrepareTimeParamsArguments?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(param, flags)
        // The enum is stored by its name, so renaming a TimeNames constant breaks reading parcels
        // written before the rename.
        dest.writeString(timeName.name)
    }

}
