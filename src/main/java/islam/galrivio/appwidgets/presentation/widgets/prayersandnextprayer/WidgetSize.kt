/*
 * Divides widget sizes into four buckets by dp width and height ranges, each with a priority from
 * 1 to 4. Mini has no lower bounds and Large no upper bounds, both set with infinities. Each
 * toString returns a short name.
 */
package islam.galrivio.appwidgets.presentation.widgets.prayersandnextprayer

sealed class WidgetSize(
    val widthMin: Float,
    val widthMax: Float,
    val heightMin: Float,
    val heightMax: Float,
    val priority: Int,
) {
    data object MiniSize : WidgetSize(Float.NEGATIVE_INFINITY, 254f, Float.NEGATIVE_INFINITY, 169f, 1) {
        override fun toString(): String = "Mini"
    }

    data object SmallSize : WidgetSize(255f, 305f, 170f, 197f, 2) {
        override fun toString(): String = "Small"
    }

    data object MediumSize : WidgetSize(306f, 313f, 198f, 221f, 3) {
        override fun toString(): String = "Medium"
    }

    data object LargeSize : WidgetSize(314f, Float.POSITIVE_INFINITY, 222f, Float.POSITIVE_INFINITY, 4) {
        override fun toString(): String = "Large"
    }
}
