/*
 * Two-argument selector that ignores scope and casts state.b.g.value to P.G0_2; INSTANCE passes
 * arity 2, which is not stored.
 */
package app.compose.material

class SheetStateSelector(arity: Int) : (f0.b_2, P.F0_2) -> P.G0_2 {
    // Returns the sheet's current value.
    override fun invoke(scope: f0.b_2, state: P.F0_2): P.G0_2 = state.b.g.value as P.G0_2

    companion object {
        @JvmField
        val INSTANCE = SheetStateSelector(2)
    }
}
