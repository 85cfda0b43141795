/*
 * Hosts the fasting-time widget by collecting navigation events from FastingTimeViewModel and
 * drawing its current state. DrawWidget starts one collector on viewModel.news when it enters
 * composition and hands each event to handleNews, which navigates to the route the event carries.
 * The body reads viewModel.state and shows the success content, the location-permission screen,
 * the loading layout or a fallback message, depending on the failure type. User input flows back
 * the other way as actions passed to viewModel.acceptAction.
 */
package islam.galrivio.fastingtimewidget.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import ru.galrivio.prayertimes.api.models.IAPrayerTimeException as PrayerTimeException
import app.ui.location.LocationPermissionContent
import islam.islamapp.R
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalThemeColors
import widgets.AppWidget
import androidx.compose.ui.res.stringResource
import islam.galrivio.fastingtimewidget.internal.mvi.FastingTimeViewModel
import islam.galrivio.fastingtimewidget.internal.mvi.LocationEnabled
import islam.galrivio.fastingtimewidget.internal.mvi.LocationMapRoute
import islam.galrivio.fastingtimewidget.internal.mvi.ManualLocationRoute
import islam.galrivio.fastingtimewidget.internal.mvi.PressedOnManuallyLocation
import islam.galrivio.fastingtimewidget.internal.mvi.ScheduleRoute
import islam.galrivio.fastingtimewidget.internal.mvi.WidgetEvent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.galrivio.prayertimes.api.models.IAPrayerTimeException

@Composable
fun DrawWidget(viewModel: FastingTimeViewModel, navController: NavController) {
    // This scope belongs to this composition, so the collector launched in it ends when the widget
    // leaves.
    val coroutineScope = rememberCoroutineScope()
    // Keying on Unit starts one collector per entry into composition, so recompositions do not
    // relaunch it, and onDispose cancels it when the effect leaves.
    DisposableEffect(Unit) {
        val newsJob = viewModel.news.onEach {
            handleNews(navController, it)
        }.launchIn(coroutineScope)
        onDispose {
            newsJob.cancel()
        }
    }
    AppWidget {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The failure branches are tested in order. The two specific IAPrayerTimeException
            // cases must come first, because PrayerTimeException is the same type under an alias
            // and would match them too. Any other exception leaves the box empty.
            viewModel.state.value
                .onSuccess { result ->
                    DrawSuccessState(result) { action ->
                        viewModel.acceptAction(action)
                    }
                }
                .onFailure { exception ->
                    when (exception) {
                        is IAPrayerTimeException.LocationDisabled -> {
                            // Both callbacks only forward actions to the view model: the retry
                            // callback sends PressedOnManuallyLocation and the location-enabled
                            // callback sends LocationEnabled.
                            LocationPermissionContent(
                                locationDisabledText = stringResource(R.string.widget_fasting_time_location_disabled),
                                locationBlockedText = stringResource(R.string.widget_fasting_time_location_blocked),
                                providerDisabledText = stringResource(R.string.widget_fasting_time_gps_disabled),
                                locationEnabledRetryCallback = { viewModel.acceptAction(PressedOnManuallyLocation.INSTANCE) },
                                locationEnabled = { viewModel.acceptAction(LocationEnabled.INSTANCE) }
                            )
                        }

                        is IAPrayerTimeException.PlacemarkIsNull -> {
                            DrawLoadingState()
                        }

                        is PrayerTimeException -> {
                            Box(
                                modifier = Modifier.fillMaxWidth().height(100.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = "Not Available",
                                    color = LocalThemeColors.current.textColor
                                )
                            }
                        }

                        else -> Unit
                    }
                }
        }
    }
}

/**
 * Each of the three route event types navigates the NavController to the route it carries, pushing
 * that destination onto the back stack.
 */
private fun handleNews(navController: NavController, news: WidgetEvent) {
    when (news) {
        is LocationMapRoute -> {
            navController.navigate(news.route)
        }

        is ManualLocationRoute -> {
            navController.navigate(news.route)
        }

        is ScheduleRoute -> {
            navController.navigate(news.route)
        }
    }
}
