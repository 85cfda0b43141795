/*
 * Function object taking a composer and an int. It calls observeResult on the stored receiver with
 * the stored key and callback, the composer, and e_2.Z(57) in place of the incoming changed value,
 * whatever the kind.
 */
package app.navigation

import H3.t_2
import V.e_2
import V.o_2
import app.widget.util.observeResult

class ObserveResultLambda(
    @JvmField val receiver: t_2,
    @JvmField val key: String,
    @JvmField val callback: (Any?) -> Unit,
    index: Int,
    @JvmField val kind: Int,
) : (o_2, Int) -> Unit {
    override fun invoke(
        composer: o_2,
        changed: Int,
    ) {
        when (kind) {
            0 -> receiver.observeResult(
                key,
                callback,
                composer,
                e_2.Z(57),
            )

            1 -> receiver.observeResult(
                key,
                callback,
                composer,
                e_2.Z(57),
            )

            else -> receiver.observeResult(
                key,
                callback,
                composer,
                e_2.Z(57),
            )
        }
    }
}
