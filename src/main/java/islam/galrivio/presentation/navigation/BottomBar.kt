/*
 * Shows a Material 3 bottom bar with three tabs and keeps a shared visibility flag in step with
 * navigation. A DisposableEffect collects the controller's back stack flow, and each new
 * destination rewrites bottomBarState. The bar is composed only while that flag is true. A tap
 * navigates to the tab's route after popping back to the graph's start destination.
 */
package islam.galrivio.presentation.navigation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.currentBackStackEntryAsState
import feature.ServicesApi
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.AppLog
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalAppColors
import app.ui.theme.LocalTypographyHolder.localTypography as LocalAppTypography

@Composable
internal fun BottomBar(
    navController: NavController,
    servicesApi: ServicesApi,
    bottomBarState: MutableState<Boolean>,
) {
    // The scope ends with the composition, so the collection launched in it stops then as well.
    val coroutineScope = rememberCoroutineScope()

    val screens = listOf(
        Screen.Today,
        Screen.ServiceScreen(servicesApi.route),
        Screen.Settings,
    )
    // Set of tab routes, checked against every destination the flow emits.
    val bottomBarRoutes = screens.map { it.route }.toSet()

    //при любом переходе меняем состояние нижнего бара
    DisposableEffect(Unit) {
        // Keyed on Unit, so the subscription starts once when entering composition and is not
        // restarted on recomposition. The lambda keeps the route set from that first composition.
        val cancelHandle = navController.currentBackStackEntryFlow
            .onEach { curBackStackEntry ->
                val curDestination = curBackStackEntry.destination
                AppLog.getInstance().log("Route «${curDestination.route}»")

                // Example: the main route gives true. Any other named route gives false. A
                // "bottomSheet" destination keeps the previous value, so a sheet over a tab keeps
                // the bar, and a sheet over a non-tab screen leaves it hidden.
                bottomBarState.value =
                    curDestination.route in bottomBarRoutes              //если экран основной
                            || (curDestination.navigatorName == "bottomSheet"
                            && bottomBarState.value)             // или bottom-sheet над основным
            }
            .launchIn(coroutineScope)

        onDispose {
            // Stops the collection so the flag is no longer written after the bar leaves
            // composition.
            cancelHandle.cancel()
        }
    }

    if (bottomBarState.value) {        // нижний бар
        // Read as state so selection recomposes on each navigation, separately from the flag
        // update above.
        val navBackStackEntry by navController.currentBackStackEntryAsState()
        val currentDestination = navBackStackEntry?.destination

        NavigationBar(
            modifier = Modifier.fillMaxWidth(),
            containerColor = LocalAppColors.current.bottomBar,
        ) {
            // A click navigates only when the tab's route is absent from the current hierarchy.
            // With no current destination the check yields null rather than false, so the click
            // does nothing.
            screens.forEach { screen ->
                NavigationBarItem(
                    selected = currentDestination?.hierarchy?.any { it.route == screen.route } == true,
                    onClick = {
                        if (currentDestination?.hierarchy?.any { it.route == screen.route } == false)
                            navController.navigate(screen.route) {
                                // The empty block keeps the start destination itself and saves no
                                // state; only the entries above it are dropped.
                                popUpTo(navController.graph.findStartDestination().id) {}
                                // Avoids stacking a second copy when the route is already on top.
                                launchSingleTop = true
                            }
                    },
                    icon = {
                        Icon(painterResource(screen.icon), null)
                    },
                    label = {
                        Text(
                            stringResource(screen.title),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = LocalAppTypography.current.label
                        )
                    },
                    alwaysShowLabel = false,
                    colors = NavigationBarItemColors(
                        selectedIconColor = LocalAppColors.current.accent,
                        selectedTextColor = LocalAppColors.current.accent,
                        selectedIndicatorColor = Color.Transparent,
                        unselectedIconColor = LocalAppColors.current.inactive,
                        unselectedTextColor = LocalAppColors.current.inactive,
                        disabledIconColor = LocalAppColors.current.inactive,
                        disabledTextColor = LocalAppColors.current.inactive,
                    ),
                )
            }
        }
    }
}
