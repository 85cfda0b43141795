package menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import islam.galrivio.locationmap.LocationMapRoute
import islam.galrivio.presentation.navigation.DonationSubscriptionScreen
import islam.galrivio.presentation.navigation.NotificationsScreen
import islam.galrivio.presentation.navigation.PrayerTimesScreen
import islam.islamapp.R

/**
 * The rows of the settings menu, in the groups MenuSectionsUseCase gives. A row with a route opens
 * it; the others (share, ask a question, saved cards) are handled by the settings screen.
 */
sealed class MenuItem(
    @StringRes val name: Int,
    @DrawableRes val icon: Int,
    val route: String? = null,
    val size: Dp = 24.dp,
    val padding: Dp = 0.dp,
) {
    data object First : MenuItem(R.string.notifications, R.drawable.icon_timer, NotificationsScreen.route)
    data object Second : MenuItem(R.string.prayer_times, R.drawable.icon_clock, PrayerTimesScreen.route)
    data object Third : MenuItem(R.string.location, R.drawable.icon_map_marker, LocationMapRoute().route)
    data object Highlight : MenuItem(R.string.help_galrivio, R.drawable.icon_gift, DonationSubscriptionScreen.route + "/Settings")
    data object SavedCards : MenuItem(R.string.bank_cards, R.drawable.ic_bank_cards)
    data class Plain(val screenRoute: String) : MenuItem(R.string.language, R.drawable.icon_translate, screenRoute)
    data object Share : MenuItem(R.string.share_app, R.drawable.ic_share_app)
    data object AskQuestion : MenuItem(R.string.ask_question, R.drawable.ic_ask_question)
}
