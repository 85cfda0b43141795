package islam.galrivio.presentation.screen.prayertimes

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import islam.islamapp.R

/**
 * Options shown as an icon with a label
 *
 * @param iconRes Resource id of the icon drawable
 * @param labelRes Resource id of the label string
 * @param iconSize Size of icon to display
 * @param iconPadding Padding value added around icon
 */
sealed class PrayerTimeOption(
    @DrawableRes val iconRes: Int,
    @StringRes val labelRes: Int,
    val iconSize: Dp = 20.dp,
    val iconPadding: Dp = 5.dp,
) {
    /**
     * Option for adding time
     */
    data object AddingTime : PrayerTimeOption(
        iconRes = R.drawable.ic_time,
        labelRes = R.string.add_time,
    )

    /**
     * Prayer times Madhhab selection option
     */
    data object MadhhabSelection : PrayerTimeOption(
        iconRes = R.drawable.ic_scale,
        labelRes = R.string.shafii,
        iconSize = 24.dp,
        iconPadding = 3.dp,
    )
}
