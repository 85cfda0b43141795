/*
 * Defines the five size variants of the next-prayer widget, each carrying minimum and maximum dp
 * bounds for width and height and a priority from 1 for Compact up to 5 for Large. The bounds rise
 * in non-overlapping steps, with Compact open below and Large open above, so a width of 120 dp
 * lies only inside Small's 117 to 137 range.
 */
package islam.galrivio.appwidgets.presentation.widgets.nextprayer

sealed class WidgetSize(
    val widthMin: Float,
    val widthMax: Float,
    val heightMin: Float,
    val heightMax: Float,
    val priority: Int
) {
    data object CompactSize : WidgetSize(
        Float.NEGATIVE_INFINITY,
        105f,
        Float.NEGATIVE_INFINITY,
        54f,
        1
    ) {
        /**
         * Short label returned by toString; analytics in NextPrayerWidget logs the class simple
         * name instead.
         */
        override fun toString(): String {
            return "Compact"
        }
    }

    data object MiniSize : WidgetSize(
        106f, 116f,
        55f, 70f,
        2
    ) {
        override fun toString(): String {
            return "Mini"
        }
    }

    data object SmallSize : WidgetSize(
        117f, 137f,
        71f, 96f,
        3
    ) {
        override fun toString(): String {
            return "Small"
        }
    }

    data object MediumSize : WidgetSize(
        138f, 145f,
        97f, 116f,
        4
    ) {
        override fun toString(): String {
            return "Medium"
        }
    }

    data object LargeSize : WidgetSize(
        146f, Float.POSITIVE_INFINITY,
        117f, Float.POSITIVE_INFINITY,
        5
    ) {
        override fun toString(): String {
            return "Large"
        }
    }
}
