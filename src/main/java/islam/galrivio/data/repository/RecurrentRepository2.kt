/*
 * Loads this device's recurrent-payment record from a Firebase Realtime Database node once and
 * caches it in local storage, the only source callers observe. Collecting the model starts a
 * one-time remote fetch, guarded by a preference flag. The fetch turns the Firebase task into a
 * suspending call through two listener classes that resume the same continuation. The success
 * listener converts the snapshot's untyped map into the data model. Any cast failure becomes an
 * error, so a malformed node leaves the flag unset and the fetch runs again on the next
 * collection.
 */
package islam.galrivio.data.repository

import preferences.AppPreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import islam.galrivio.data.models.CardDataModel
import islam.galrivio.data.models.RecurrentDataModel
import islam.galrivio.data.models.RecurrentInfoDataModel
import islam.galrivio.data.models.RecurrentStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * deviceId picks which child under recurrents is read.
 */
class RecurrentRepository2(
    private val databaseReference: DatabaseReference,
    private val localRecurrentStorage: RecurrentStorage,
    private val appPreferences: AppPreferences,
    private val deviceId: String
) {
    companion object {
        /**
         * Written true only after a fetch succeeds, even when the node was empty, and never
         * cleared in this class.
         */
        private val FIRST_FORCE_RELOAD = booleanPreferencesKey("FirstForceReloadRecurrent")
    }

    /**
     * Callers read only local storage. The remote node reaches them only through forceReload
     * writing into it, which runs when the model is first collected.
     */
    val recurrentModel: Flow<RecurrentDataModel?> = localRecurrentStorage.localRecurrentModel
        .onStart { forceReload() }

    // Fetches the remote model only once; the flag is set after a successful fetch.
    private suspend fun forceReload() {
        // first() reads the current flag value once instead of keeping the observation open.
        if (appPreferences.observe(FIRST_FORCE_RELOAD).first()) {
            return
        }

        // A Firebase error or malformed data makes getRecurrentRemote throw, so nothing is
        // written, the flag stays false and a later collection retries.
        runCatching { getRecurrentRemote() }.onSuccess { model ->
            appPreferences.put(FIRST_FORCE_RELOAD, true)
            // A missing node yields null, so the flag is set while local storage keeps its
            // previous content.
            if (model != null) localRecurrentStorage.set(model)
        }
    }

    /**
     * The task calls either the success or the failure listener, so the continuation is resumed
     * exactly once.
     */
    private suspend fun getRecurrentRemote() = suspendCoroutine<RecurrentDataModel?> { cont ->
        databaseReference.child("recurrents").child(deviceId)
            .get()
            .addOnSuccessListener(RecurrentSnapshotHandler(cont))
            .addOnFailureListener(RecurrentFailureListener(cont))
    }

    private class RecurrentSnapshotHandler(
        private val cont: Continuation<RecurrentDataModel?>
    ) : OnSuccessListener<DataSnapshot> {
        override fun onSuccess(snapshot: DataSnapshot) {
            // value is null when the node does not exist, which flows through map?.run as a null
            // model rather than an error.
            val map = snapshot.value as Map<String, Any>?
            val result = runCatching { map?.run {
                // A field that is absent or of another type makes the cast throw, and runCatching
                // turns that into a failed Result; integer fields must arrive as Long.
                val recurrent = get("recurrent") as Map<String, Any>

                RecurrentDataModel(
                    amount = get("amount") as Long,
                    cards = (get("cards") as ArrayList<Map<String, Any>>).map {
                        CardDataModel(
                            cardId = it["cardId"] as String,
                            expDate = it["expDate"] as String,
                            pan = it["pan"] as String,
                            parentPaymentId = it["parentPaymentId"] as Long,
                            status = it["status"] as String
                        )
                    },
                    customerKey = get("customerKey") as String,
                    currency = get("currency") as String,
                    date = get("date") as Long,
                    errorCode = get("errorCode") as Long,
                    isRecurrent = get("isRecurrent") as Boolean,
                    merchantId = get("merchantId") as String,
                    orderId = get("orderId") as String,
                    paymentId = get("paymentId") as Long,
                    paymentMethod = get("paymentMethod") as String,
                    recurrent = RecurrentInfoDataModel(
                        day = recurrent["day"] as Long,
                        isEnabled = recurrent["isEnabled"] as Boolean,
                        period = recurrent["period"] as String
                    ),
                    status = get("status") as String,
                    terminalKey = get("terminalKey") as String
                )
            } }

            // Hands back the model, null, or the captured exception, which the suspended caller
            // then throws.
            cont.resumeWith(result)
        }
    }

    private class RecurrentFailureListener(
        private val cont: Continuation<RecurrentDataModel?>
    ) : OnFailureListener {
        /**
         * Rethrows the task's exception in the suspended caller, where forceReload's runCatching
         * absorbs it.
         */
        override fun onFailure(it: Exception) {
            cont.resumeWithException(it)
        }
    }

}
