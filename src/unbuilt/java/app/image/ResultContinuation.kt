/*
 * Holds the resumable state of one call into DispatchersHelper.awaitResult. When resumed,
 * invokeSuspend stores the incoming result and re-enters awaitResult with this same continuation,
 * which carries the callable, owner and label it needs to continue.
 */
package app.image

import androidx.lifecycle.u_2
import continuation.Completion
import coroutines.BaseContinuation
import kotlin.jvm.internal.y_2
import app.widget.util.DispatchersHelper

class ResultContinuation(completion: Completion<Any?>?): BaseContinuation(completion) {
    public var callable: y_2? = null

    public var owner: u_2? = null

    public var result: Any? = null

    public var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Flags the continuation as resumed before re-entering the suspending call.
        this.label = (this.label or Integer.MIN_VALUE)
        return DispatchersHelper.awaitResult(null, this)
    }
}
