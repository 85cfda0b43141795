/*
 * Places up to four measured children at positions worked out before it runs. The leading child is
 * optional, the centre child depends on two flags, and the end and trailing children are always
 * placed.
 */
package app.ui.layout

import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt
import measure.Density
import measure.PlaceableItem
import measure.PlacementScope

// All vertical positions are shifted by topPadding; the leading placeable sits IconSpacing above the baseline.
internal class SlotLayoutPlacer(
    @JvmField val leadingPlaceable: PlaceableItem?,
    @JvmField val hasLeading: Boolean,
    @JvmField val leadingOffset: Float,
    @JvmField val centerPlaceable: PlaceableItem,
    @JvmField val centerX: Int,
    @JvmField val centerOffset: Float,
    @JvmField val topPadding: Float,
    @JvmField val endPlaceable: PlaceableItem,
    @JvmField val endX: Int,
    @JvmField val baseline: Float,
    @JvmField val trailingPlaceable: PlaceableItem,
    @JvmField val trailingX: Int,
    @JvmField val trailingOffset: Float,
    @JvmField val totalWidth: Int,
    @JvmField val leadingSpacing: Density,
) : Lambda<Unit>(1), (PlacementScope) -> Unit {
    override fun invoke(scope: PlacementScope) {
        val leading = leadingPlaceable
        if (leading != null) {
            // Centred across the full width: totalWidth 100 and width 24 give x 38, and integer
            // division drops an odd remainder.
            val x = (totalWidth - leading.width) / 2
            // IconSpacing is converted to pixels through leadingSpacing. For example, baseline 40,
            // 8 px of spacing and padding 4.5 give 36.5, which roundToInt makes 37.
            val y = (baseline - leadingSpacing.toPx(IconSpacing) + topPadding).roundToInt()
            PlacementScope.place(scope, leading, x, y)
        }
        // leadingOffset is read only here; when hasLeading is false and leadingOffset is 0, the
        // centre child is not placed at all.
        if (hasLeading || leadingOffset != 0f) {
            val y = (centerOffset + topPadding).roundToInt()
            PlacementScope.place(scope, centerPlaceable, centerX, y)
        }
        val endY = (baseline + topPadding).roundToInt()
        PlacementScope.place(scope, endPlaceable, endX, endY)
        val trailingY = (trailingOffset + topPadding).roundToInt()
        PlacementScope.place(scope, trailingPlaceable, trailingX, trailingY)
    }
}
