/*
 * Forwards nested-scroll values from node a to its parent connection and wraps the reply's a in
 * o_2. c() exposes the scope that b supplies.
 */
package A0

import Eb.C_2

import density.o_2

class e_2 {
    var a: h_2? = null
    var c: C_2? = null

    /**
     * Defaults to returning field c, so c() throws while c is null.
     */
    var b: () -> Any? = b_2(0, this)

    fun c(): C_2 {
        return b.invoke() as C_2?
            ?: throw IllegalStateException(
                "in order to access nested coroutine scope you need to " +
                    "attach dispatcher to the `Modifier.nestedScroll` first."
            )
    }

    suspend fun a(first: Long, second: Long): o_2 {
        val node = a
        // The result is o_2(0L) when the node is missing, its L is clear, or no parent is found.
        val parentConnection = if (node != null && node.L) {
            H0.f_2.k(node) as h_2?
        } else {
            null
        }
        val result = if (parentConnection == null) 0L else parentConnection.T(first, second).a
        return o_2(result)
    }

    suspend fun b(available: Long): o_2 {
        val node = a
        val parentConnection = if (node != null && node.L) {
            H0.f_2.k(node) as h_2?
        } else {
            null
        }
        val result = if (parentConnection == null) 0L else parentConnection.y(available).a
        return o_2(result)
    }
}
