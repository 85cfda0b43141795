package app.navigation

import v.v_2
import w.d_2
import w.z_2

class ComposeAnimationLambda(
    @JvmField val value: Int,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    /**
     * Kinds 1, 5 and any other value return the offset that kinds 0, 2, 3 and 4 nest. Kind 1 gives
     * value; every other non-building kind gives -value. So kinds 0 and 4 nest +value, and kinds 2
     * and 3 nest -value. For value 100, kind 3 nests a lambda returning -100.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        // Kinds 0 and 3 pair v_2.c with v_2.a. Kinds 2 and 4 pair v_2.d with v_2.b. All pass the
        // same 300 arguments.
        0 -> v_2.c(
            ComposeAnimationLambda(
                value,
                1,
            ),
            d_2.q(
                300,
                2,
                z_2.a,
            ),
        ).a(
            v_2.a(
                d_2.q(
                    300,
                    6,
                    null,
                ),
            ),
        )

        1 -> value

        2 -> v_2.d(
            ComposeAnimationLambda(
                value,
                6,
            ),
            d_2.q(
                300,
                2,
                z_2.a,
            ),
        ).a(
            v_2.b(
                d_2.q(
                    300,
                    6,
                    null,
                ),
            ),
        )

        3 -> v_2.c(
            ComposeAnimationLambda(
                value,
                5,
            ),
            d_2.q(
                300,
                2,
                z_2.a,
            ),
        ).a(
            v_2.a(
                d_2.q(
                    300,
                    6,
                    null,
                ),
            ),
        )

        4 -> v_2.d(
            ComposeAnimationLambda(
                value,
                1,
            ),
            d_2.q(
                300,
                2,
                z_2.a,
            ),
        ).a(
            v_2.b(
                d_2.q(
                    300,
                    6,
                    null,
                ),
            ),
        )

        5 -> -value

        else -> -value
    }
}
