/*
 * Positions the children measured for the content layout in a fixed order: body, top bar,
 * snackbar, bottom bar, then the floating action button when a placement exists. Each list entry
 * is cast to F0.T_2 and passed to F0.S_2.d, with x and y computed from the captured widths,
 * heights and offsets.
 */
package app.ui.layout

import kotlin.jvm.internal.Lambda

/** Places the measured children of the content layout. */
class PlacementLambda(
    @JvmField val bodyPlaceables: ArrayList<*>,
    @JvmField val topBarPlaceables: ArrayList<*>,
    @JvmField val snackbarPlaceables: ArrayList<*>,
    @JvmField val bottomBarPlaceables: ArrayList<*>,
    @JvmField val fabPlacement: B3.e_2?,
    @JvmField val layoutWidth: Int,
    @JvmField val snackbarWidth: Int,
    @JvmField val insets: C.r0_2,
    @JvmField val measureScope: F0.d0_2,
    @JvmField val layoutHeight: Int,
    @JvmField val snackbarOffset: Int,
    @JvmField val bottomBarHeight: Int?,
    @JvmField val fabPlaceables: ArrayList<*>,
    @JvmField val fabOffset: Int?,
) : Lambda<Unit>(1), Function1<F0.S_2, Unit> {

    override fun invoke(scope: F0.S_2) {
        val body = bodyPlaceables
        val bodyCount = body.size
        for (index in 0 until bodyCount) {
            // The body and top bar entries are all placed at (0, 0).
            F0.S_2.d(scope, body[index] as F0.T_2, 0, 0)
        }

        val topBar = topBarPlaceables
        val topBarCount = topBar.size
        for (index in 0 until topBarCount) {
            F0.S_2.d(scope, topBar[index] as F0.T_2, 0, 0)
        }

        // Snackbars are centred horizontally and shifted by the start inset.
        val snackbar = snackbarPlaceables
        val snackbarCount = snackbar.size
        for (index in 0 until snackbarCount) {
            val placeable = snackbar[index] as F0.T_2
            // Integer division rounds down: layoutWidth 401 with snackbarWidth 300 gives 50, and
            // if insets.c returns 16, x is 66 and y is layoutHeight minus snackbarOffset.
            val centerOffset = (layoutWidth - snackbarWidth) / 2
            val density: F0.o_2 = measureScope
            val layoutDirection = density.layoutDirection
            F0.S_2.d(scope, placeable, insets.c(density, layoutDirection) + centerOffset, layoutHeight - snackbarOffset)
        }

        val bottomBar = bottomBarPlaceables
        val bottomBarCount = bottomBar.size
        for (index in 0 until bottomBarCount) {
            val placeable = bottomBar[index] as F0.T_2
            val height = bottomBarHeight
            // A null bottomBarHeight counts as 0, giving y = layoutHeight; a height of 80 in an
            // 800-high layout gives y 720.
            F0.S_2.d(scope, placeable, 0, layoutHeight - (height ?: 0))
        }

        val placement = fabPlacement
        if (placement != null) {
            val fab = fabPlaceables
            val fabCount = fab.size
            for (index in 0 until fabCount) {
                val placeable = fab[index] as F0.T_2
                // fabOffset must be non-null whenever fabPlacement is set and fabPlaceables is not
                // empty, or the !! throws a NullPointerException; x comes from placement.a.
                val y = layoutHeight - fabOffset!!
                F0.S_2.d(scope, placeable, placement.a, y)
            }
        }
    }
}
