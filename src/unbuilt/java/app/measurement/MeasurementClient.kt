/*
 * Turns the platform measurement manager's callback calls into suspend functions. Each call passes
 * an executor that runs the callback inline and an outcome receiver that resumes the coroutine
 * with the result or the error.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import compat.MissingApi
import kotlinx.coroutines.suspendCancellableCoroutine

class MeasurementClient(context: Context) {

    /**
     * The property has a non-null type, so construction throws if the service lookup returns null.
     */
    val manager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)

    suspend fun deleteRegistrations(request: DeletionRequest) {
        suspendCancellableCoroutine<Any> {
            // Never returns normally.
            MissingApi.deletion()
        }
    }

    /**
     * Resumes with the status integer delivered to the receiver. Cancelling the coroutine does not
     * cancel the platform request, because no cancellation handler is registered.
     */
    suspend fun getStatus(): Int = suspendCancellableCoroutine {
        manager.getMeasurementApiStatus(
            Runnable::run,
            it.asOutcomeReceiver()
        )
    }

    suspend fun registerSource(uri: Uri, event: InputEvent?) {
        suspendCancellableCoroutine<Any> {
            manager.registerSource(uri, event, Runnable::run, it.asOutcomeReceiver())
        }
    }

    suspend fun registerTrigger(uri: Uri) {
        suspendCancellableCoroutine<Any> {
            manager.registerTrigger(uri, Runnable::run, it.asOutcomeReceiver())
        }
    }

    suspend fun registerWebTrigger(request: WebTriggerRequest) {
        suspendCancellableCoroutine<Any> {
            // Never returns normally.
            MissingApi.webTrigger()
        }
    }

    suspend fun registerWebSource(request: WebSourceRequest) {
        suspendCancellableCoroutine<Any> {
            // Never returns normally.
            MissingApi.webSource()
        }
    }

}
