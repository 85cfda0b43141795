/*
 * Runs as a WorkManager coroutine worker and maps the reporter's outcome onto WorkManager results:
 * retry, success or failure.
 */
package islam.galrivio.performance.newrelic

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import java.util.concurrent.CancellationException

/**
 * Отправляет отложенные события New Relic.
 */
class NewRelicPendingEventsWorker(
    context: Context,
    parameters: WorkerParameters,
) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result {
        // A missing reporter instance is treated as temporary, so the work is retried rather than
        // failed.
        val reporter = NewRelicReporter.getInstance() ?: return Result.retry()

        return try {
            if (reporter.sendPending()) {
                Result.success()
            } else {
                // A false return from sendPending also leads to a retry.
                Result.retry()
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            reporter.report(error)
            Result.failure()
        }
    }

    companion object {
        const val UNIQUE_NAME: String = "newrelic_pending_events"
    }
}
