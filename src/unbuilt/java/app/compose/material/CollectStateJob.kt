/*
 * Suspending job that calls collect on source.a with a P.L_2 built from target and 0, and returns
 * once that call returns.
 */
package app.compose.material

import kotlinx.coroutines.CoroutineScope

class CollectStateJob(
    val source: B.j,
    val target: g0.r_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.a.collect(P.L_2(target, 0))
    }
}
