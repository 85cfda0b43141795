/*
 * Carries a single NotificationParam through a Parcel as a result object. writeToParcel writes
 * only that param, and the Creator reads it back using this class's class loader.
 */
package notification

import android.os.Parcel
import android.os.Parcelable
import ru.galrivio.prayertimes.api.models.NotificationParam

data class PrepareTimeParamsResult(val param: NotificationParam): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrepareTimeParamsResult> = PrepareTimeResultCreator()
    }

    class PrepareTimeResultCreator : Parcelable.Creator<PrepareTimeParamsResult> {
        override fun createFromParcel(parcel: Parcel): PrepareTimeParamsResult {
            // A null param read back fails at !! with a NullPointerException, rather than
            // producing an object with a null field.
            return PrepareTimeParamsResult(parcel.readParcelable<NotificationParam>(PrepareTimeParamsResult::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<PrepareTimeParamsResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(param, flags)
    }
}
