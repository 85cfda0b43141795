/*
 * Draws the prayer time widget inside the app theme and turns the view model's news events into
 * navigation calls on the given controller. While the widget is in composition, the news flow is
 * collected and each event is passed to handleNews. handleNews sends the controller to the route
 * carried by that event.
 */
package islam.galrivio.prayertimewidget.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavController
import ui.AppTheme
import islam.galrivio.prayertimewidget.internal.mvi.NavigateToRoute
import islam.galrivio.prayertimewidget.internal.mvi.NavigateToSettingsRoute
import islam.galrivio.prayertimewidget.internal.mvi.PrayerTimesViewModel
import islam.galrivio.prayertimewidget.internal.mvi.RouteSelection
import islam.galrivio.prayertimewidget.internal.mvi.WidgetSideEffect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
fun DrawWidget(viewModel: PrayerTimesViewModel, navController: NavController) {
    val coroutineScope = rememberCoroutineScope()
    // Keyed on Unit, so collection starts once when the widget enters composition and is not
    // restarted on recomposition.
    DisposableEffect(Unit) {
        val newsJob = viewModel.news.onEach { event ->
            handleNews(event, navController)
        }.launchIn(coroutineScope)
        // Cancelling on dispose stops navigation calls from reaching a controller after the widget
        // has left composition.
        onDispose { newsJob.cancel() }
    }
    AppTheme {
        WidgetStateContent(viewModel)
    }
}

private fun handleNews(event: WidgetSideEffect, navController: NavController) {
    when (event) {
        is NavigateToRoute -> {
            navController.navigate(event.route)
        }

        is RouteSelection -> {
            navController.navigate(event.route)
        }

        is NavigateToSettingsRoute -> {
            navController.navigate(event.route)
        }
    }
}
