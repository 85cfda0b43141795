/*
 * Zero-argument factory whose result depends only on variant, so each companion instance always
 * yields one fixed kind of value. Variant 0 assembles a P.F_2 from twelve colors. Variants 1, 5
 * and 7 return the literals 1.0f, true and false. The remaining variants return values built from
 * or read off other types.
 */
package app.compose.material

class ConstantsFactory(
    arity: Int,
    val variant: Int,
) : Function0<Any?> {

    /**
     * The arity argument is not stored; only variant chooses the branch, and any variant above 9
     * falls to the else branch.
     */
    override fun invoke(): Any? = when (variant) {
        0 -> {
            P.H_2.a
            val primary = core.J_2.e(4284612846L)
            val primaryVariant = core.J_2.e(4281794739L)
            val secondary = core.J_2.e(4278442694L)
            val secondaryVariant = core.J_2.e(4278290310L)
            val surfaceColor = p0.s_2.c
            val error = core.J_2.e(4289724448L)
            val onSurfaceColor = p0.s_2.b
            // The twelve slots, in order, are: primary, primaryVariant, secondary,
            // secondaryVariant, then surfaceColor in slots 5, 6, 8 and 12, error in slot 7, and
            // onSurfaceColor in slots 9 to 11.
            P.F_2(
                primary,
                primaryVariant,
                secondary,
                secondaryVariant,
                surfaceColor,
                surfaceColor,
                error,
                surfaceColor,
                onSurfaceColor,
                onSurfaceColor,
                onSurfaceColor,
                surfaceColor,
            )
        }
        1 -> 1.0f
        2 -> p0.s_2(p0.s_2.b)
        3 -> c1.e_2(0)
        4 -> P.P_2.a
        5 -> true
        6 -> P.Q0_2()
        7 -> false
        8 -> P.T0_2()
        9 -> P.o1_2.a
        else -> P.n1_2()
    }

    companion object {
        /**
         * The eleven constants each pass arity 0 with a distinct variant from 0 to 10. Every when
         * branch, including else through variant 10, has exactly one instance here.
         */
        @JvmField
        val COLORS = ConstantsFactory(0, 0)

        @JvmField
        val ONE = ConstantsFactory(0, 1)

        @JvmField
        val COLOR = ConstantsFactory(0, 2)

        @JvmField
        val ZERO = ConstantsFactory(0, 3)

        @JvmField
        val SHARED_DEFAULTS = ConstantsFactory(0, 4)

        @JvmField
        val TRUE_VALUE = ConstantsFactory(0, 5)

        @JvmField
        val FIRST_DEFAULTS = ConstantsFactory(0, 6)

        @JvmField
        val FALSE_VALUE = ConstantsFactory(0, 7)

        @JvmField
        val SECOND_DEFAULTS = ConstantsFactory(0, 8)

        @JvmField
        val TEXT_STYLES_HOLDER_VALUE = ConstantsFactory(0, 9)

        @JvmField
        val NEW_TEXT_STYLES = ConstantsFactory(0, 10)
    }
}
