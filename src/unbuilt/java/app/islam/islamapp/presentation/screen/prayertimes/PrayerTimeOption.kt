/*
 * Describes each row of the prayer times list: a string resource label, a drawable icon, and the
 * icon size and padding that DrawItems passes to the row cell. Primary and Secondary share one
 * icon, size and padding and differ only in their label.
 */
package islam.galrivio.presentation.screen.prayertimes

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import islam.islamapp.R

sealed interface PrayerTimeOption {
    @get:StringRes val labelRes: Int
    @get:DrawableRes val iconRes: Int
    val iconSize: Dp
    val iconPadding: Dp
    object Primary : PrayerTimeOption {
        override val labelRes: Int = R.string.prayer_today_text
        override val iconRes: Int = R.drawable.next_vector
        override val iconSize: Dp = 24.dp
        override val iconPadding: Dp = 14.dp
    }
    object Secondary : PrayerTimeOption {
        override val labelRes: Int = R.string.prayer_tomorrow_text
        override val iconRes: Int = R.drawable.next_vector
        override val iconSize: Dp = 24.dp
        override val iconPadding: Dp = 14.dp
    }
}
