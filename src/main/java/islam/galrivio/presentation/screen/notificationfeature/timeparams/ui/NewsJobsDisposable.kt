/*
 * Cancels the screen's news job and, when present, its result job once the owning effect is
 * disposed.
 */
package islam.galrivio.presentation.screen.notificationfeature.timeparams.ui

import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.Job

internal class NewsJobsDisposable(
    private val newsJob: Job,
    private val resultJob: Job?
) : DisposableEffectResult {
    override fun dispose() {
        newsJob.cancel()
        resultJob?.cancel()
    }
}
