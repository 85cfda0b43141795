/*
 * A suspend lambda that calls b on target and then on controller. The controller must be non-null
 * and a v0_2, or the cast throws.
 */
package app.theme2

import I0.Y0_2
import I0.v0_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class RefreshSuspendLambda(
    val target: n0.o_2,
    val controller: Y0_2?,
    completion: Continuation<*>?,
) : mb.i(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return RefreshSuspendLambda(target, controller, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // Runs a fresh copy built by create directly and always returns Unit.
        val lambda = create(scope as CoroutineScope, completion as Continuation<*>) as RefreshSuspendLambda
        lambda.invokeSuspend(Unit)
        return Unit
    }

    override fun invokeSuspend(result: Any?): Any? {
        z0.d_2.e0(result)
        target.b()
        (controller!! as v0_2).b()
        return Unit
    }
}
