/*
 * Removes this device's recurrent record, first from Firebase under recurrents/deviceId and then
 * from RecurrentStorage.
 */
package islam.galrivio.data.repository

import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.database.DatabaseReference
import islam.galrivio.data.models.RecurrentStorage
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class RecurrentRepository(
    private val databaseReference: DatabaseReference,
    private val localRecurrentStorage: RecurrentStorage,
    private val deviceId: String
) {
    /**
     * Turns the Firebase task into a suspend call. Writing null removes the node, and a failure
     * resumes with the exception.
     */
    private suspend fun deleteRecurrentRemote(): Unit =
        suspendCoroutine { cont ->
            databaseReference.child("recurrents")
                .child(deviceId)
                .setValue(null)
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD) {
                    cont.resume(Unit)
                }
                .addOnFailureListener(TaskExecutors.MAIN_THREAD) {
                    cont.resumeWithException(it)
                }
        }

    /**
     * The local copy is deleted only after the remote delete succeeds. On failure both copies stay
     * and the error is swallowed, so a later call can retry.
     */
    suspend fun deleteRecurrent() {
        runCatching {
            deleteRecurrentRemote()
        }.onSuccess {
            localRecurrentStorage.delete()
        }
    }
}
