package app.image.decode

import kotlinx.coroutines.CoroutineScope
import preferences.PreferencesHolder

/** Waits until the holder's preferences have been loaded. */
class EditorSuspendLambda(
    @JvmField
    val param: PreferencesHolder,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Suspends until loading finishes; a failed load rethrows its exception here.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        param.preferencesDeferred.await()
}
