/*
 * Composable lambda with two variants. Variant 0 builds a modifier from contentPadding, obtains a
 * measure policy, and emits one node through the V.s_2 composer before running content inside it.
 * Any other variant reads a value from the textStylesLocal local and hands it to P.m1_2.a,
 * together with a lambda that wraps a new variant-0 instance. So variant 1 always ends up running
 * variant 0 with the same padding and content.
 */
package app.compose.material

import androidx.compose.runtime.Composer

class ColumnContentLambda(
    val contentPadding: C.c0_2,
    val content: (C.l0_2, Composer, Int) -> Unit,
    val variant: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // When the low two bits of changed equal 2 and x() returns true, only K() runs and
                // nothing is emitted. For example, changed 6 (binary 110) has low bits 2, so it
                // takes this path.
                if (changed and 3 == 2 && (composer as V.s_2).x()) {
                    composer.K()
                } else {
                    val rowModifier = androidx.compose.foundation.layout.a_2.h(
                        androidx.compose.foundation.layout.c_2.a(i0.l_2.a, P.C_2.b, P.C_2.c),
                        contentPadding,
                    )
                    val measurePolicy = C.h0_2.a(C.k_2.e, i0.b_2.k, composer, 54)
                    val composerImpl = composer as V.s_2
                    val compositeKeyHash = composerImpl.P_3
                    val localMap = composerImpl.m()
                    val materialized = i0.a_2.d(composer, rowModifier)
                    val factory = H0.i.b
                    composerImpl.U()
                    // O picks between two paths: when it is set, l(factory) is called, otherwise
                    // d0() is called. The measure policy and local map are applied afterwards on
                    // both paths.
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.d0()
                    }
                    V.e_2.V(composer, measurePolicy, H0.i.e)
                    V.e_2.V(composer, localMap, H0.i.d)
                    val setCompositeKeyHash = H0.i.f
                    // The compositeKeyHash is written through n1.c_2.m only when O is set or when
                    // G() differs from the hash read before U(). An unchanged hash skips the
                    // write.
                    if (composerImpl.O || composerImpl.G() != compositeKeyHash) {
                        n1.c_2.m(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    V.e_2.V(composer, materialized, H0.i.c)
                    // content runs only after the policy, locals, hash and materialized modifier
                    // are set, and gets C.l0_2.a with flag 6. p(true) is called only after content
                    // returns.
                    content(C.l0_2.a, composer, 6)
                    composerImpl.p(true)
                }
            }
            else -> {
                if (changed and 3 == 2 && (composer as V.s_2).x()) {
                    composer.K()
                } else {
                    val textStylesLocal: V.V0_2 = P.o1_2.b
                    // Reads field k of the P.n1_2 held by textStylesLocal. The wrapped lambda is
                    // keyed -630330208 and rebuilds ColumnContentLambda with variant 0, keeping
                    // contentPadding and content.
                    P.m1_2.a(
                        ((composer as V.s_2).k(textStylesLocal) as P.n1_2).k,
                        d0.b_2.c(-630330208, composer, ColumnContentLambda(contentPadding, content, 0)),
                        composer,
                        48,
                    )
                }
            }
        }
    }
}
