/*
 * Places up to three measured children; a null leading child is simply skipped.
 */
package app.ui.layout

import kotlin.jvm.internal.Lambda
import measure.PlaceableItem
import measure.PlacementScope

// The leading placeable is centred in the total size; the other two go at fixed positions.
internal class ThreeSlotPlacer(
    @JvmField val leadingPlaceable: PlaceableItem?,
    @JvmField val centerPlaceable: PlaceableItem,
    @JvmField val centerX: Int,
    @JvmField val centerY: Int,
    @JvmField val trailingPlaceable: PlaceableItem,
    @JvmField val trailingX: Int,
    @JvmField val trailingY: Int,
    @JvmField val totalWidth: Int,
    @JvmField val totalHeight: Int,
) : Lambda<Unit>(1), (PlacementScope) -> Unit {
    override fun invoke(scope: PlacementScope) {
        val leading = leadingPlaceable
        if (leading != null) {
            val x = (totalWidth - leading.width) / 2
            // For example, a 48 by 48 box and a 24 by 20 child give (12, 14); a child larger than
            // the box gets negative offsets.
            val y = (totalHeight - leading.height) / 2
            PlacementScope.place(scope, leading, x, y)
        }
        // The centre and trailing children use their stored coordinates unchanged and are placed
        // after the leading child.
        PlacementScope.place(scope, centerPlaceable, centerX, centerY)
        PlacementScope.place(scope, trailingPlaceable, trailingX, trailingY)
    }
}
