/*
 * Suspends a coroutine until the next frame by posting a frame callback that resumes it. The
 * Choreographer is cached in a volatile field on first use. Choreographer.getInstance is tied to
 * the calling thread's looper, so callers on other threads are re-dispatched to Dispatchers.Main
 * before it is fetched. The object also builds the handler behind its main-looper dispatcher.
 */
package app.frame

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine

internal object ChoreographerDispatcher {
    // Built eagerly for the main looper; a failure leaves it null.
    private val mainDispatcher: HandlerCoroutineDispatcher? =
        runCatching { HandlerCoroutineDispatcher(createHandler(Looper.getMainLooper())) }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    suspend fun awaitNextFrame() {
        suspendCancellableCoroutine<Unit> { continuation ->
            val choreographer = choreographer
            if (choreographer != null) {
                choreographer.postFrameCallback { continuation.resume(Unit) }
            } else if (Looper.getMainLooper() == Looper.myLooper()) {
                // On the main thread the callback is posted at once, without a dispatch hop.
                ChoreographerDispatcher.postOnNextFrame(continuation)
            } else {
                Dispatchers.Main.dispatch(
                    continuation.context,
                    Runnable {
                        postOnNextFrame(continuation)
                    }
                )
            }
        }
    }

    private fun postOnNextFrame(continuation: CancellableContinuation<Unit>) {
        (choreographer
            ?: Choreographer.getInstance().also { choreographer = it }
                ).postFrameCallback { continuation.resume(Unit) }
    }

    // Prefers an asynchronous handler, falling back to a plain one when unavailable.
    internal fun createHandler(looper: Looper): Handler {
        // On API 28 and later, Handler.createAsync is called through reflection. Older versions
        // try the three-argument constructor with async set to true, and use a plain handler only
        // when that constructor is missing.
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        }
        return try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
                .newInstance(looper, null, true)
        } catch (_: NoSuchMethodException) {
            Handler(looper)
        }
    }
}
