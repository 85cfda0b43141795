/*
 * Builds the app coroutine scope on a dispatcher supplied by the caller.
 */
package app.di2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

object CoroutineScopeModule {

    fun providesCoroutineScope(
        defaultDispatcher: CoroutineDispatcher
    ): CoroutineScope {
        // SupervisorJob keeps one failed child from cancelling its siblings or the scope.
        return CoroutineScope(SupervisorJob() + defaultDispatcher)
    }
}
