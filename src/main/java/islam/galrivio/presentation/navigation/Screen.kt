/*
 * Describes each bottom bar tab as a route paired with string and drawable resource ids. Settings
 * and Today are fixed singletons built from Route values, while ServiceScreen receives its route
 * at runtime.
 */
package islam.galrivio.presentation.navigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import islam.islamapp.R

internal sealed class Screen(
    val route: String,
    @StringRes val title: Int,
    @DrawableRes val icon: Int
) {
    data object Settings : Screen(
        Route.SettingsScreen.route,
        R.string.Settings,
        R.drawable.icon_settings
    )

    data object Today : Screen(
        Route.MainScreen.route, R.string.Today, R.drawable.icon_clock
    )

    class ServiceScreen(route: String) : Screen(
        route, R.string.Universal_Quran_Service, R.drawable.icon_translate
    )
}
