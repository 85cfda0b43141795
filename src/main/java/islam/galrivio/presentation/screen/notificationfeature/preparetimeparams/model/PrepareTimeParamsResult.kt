/*
 * Wraps a single NotificationParam so it can be passed back through a Parcel; that parameter is
 * the only value written, and ResultCreator reads it back.
 */
package islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.model

import android.os.Parcel
import android.os.Parcelable
import ru.galrivio.prayertimes.api.models.NotificationParam

data class PrepareTimeParamsResult(
    val param: NotificationParam
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(param, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrepareTimeParamsResult> = ResultCreator()
    }

    class ResultCreator : Parcelable.Creator<PrepareTimeParamsResult> {
        override fun createFromParcel(parcel: Parcel): PrepareTimeParamsResult {
            // The non-null assertion makes a Parcel holding null for the parameter throw instead
            // of yielding a result.
            return PrepareTimeParamsResult(
                param = parcel.readParcelable<NotificationParam>(PrepareTimeParamsResult::class.java.classLoader)!!
            )
        }

        override fun newArray(i: Int): Array<PrepareTimeParamsResult?> = arrayOfNulls(i)

    }
}
