/*
 * Draws a vertical list of banners from a Hilt-provided view model and turns the view model's
 * one-off news into navigation. The public composable resolves the view model and hands it to a
 * private overload. That overload subscribes to the news flow while it stays in the composition
 * and draws the banner list. Banner taps send both an action and a side-effect event back to the
 * view model, while close taps send only an action. The caller's shown lambda learns whether any
 * banner is present.
 */
package islam.galrivio.presentation.screen.widgets.banner

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.ui.model.BannerDomain
import islam.galrivio.presentation.screen.widgets.banner.composeview.DrawBanner
import islam.galrivio.presentation.screen.widgets.banner.mvi.BannerMviAction
import islam.galrivio.presentation.screen.widgets.banner.mvi.BannerMviIntent
import islam.galrivio.presentation.screen.widgets.banner.mvi.BannerMviSideEffect
import islam.galrivio.presentation.screen.widgets.banner.mvi.BannerPressedEvent
import islam.galrivio.presentation.screen.widgets.banner.mvi.BannerViewModel
import islam.galrivio.presentation.screen.widgets.banner.mvi.ExternalUriNavigation
import islam.galrivio.presentation.screen.widgets.banner.mvi.InAppRouteNavigation
import islam.galrivio.presentation.screen.widgets.banner.mvi.OnBannerPressed
import islam.galrivio.presentation.screen.widgets.banner.mvi.OnHideBannerPressed
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import properties.propertiesShowBanner

@Composable
fun BannerComposable(
    navController: NavController,
    shown: @Composable (Boolean) -> Unit,
) {
    // Scoped to the nearest ViewModelStoreOwner, so recomposition reuses the same instance.
    val viewModel = hiltViewModel<BannerViewModel>()
    BannerComposable(viewModel, navController, shown)
}

@Composable
private fun BannerComposable(
    viewModel: BannerViewModel,
    navController: NavController,
    shown: @Composable (Boolean) -> Unit,
) {
    val localContext = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Keyed on Unit, so the subscription starts once when this composable enters the composition
    // and is not restarted when navController or context change; the collector keeps the values
    // captured at that point.
    DisposableEffect(Unit) {
        // Start listening to news from the ViewModel
        val job = viewModel.news
            .onEach { news ->
                handleNews(news = news, navController = navController, context = localContext)
            }
            .launchIn(coroutineScope)
        // Cancelling on dispose stops news from triggering navigation after this composable leaves
        // the composition.
        onDispose {
            job.cancel()
        }
    }
    val banners = viewModel.banners
    DrawBanners(
        banners = banners,
        action =  viewModel::acceptAction,
        event = viewModel::acceptEvent
    )
    // Called inline on every recomposition: two banners give true, an empty list gives false.
    shown(banners.isNotEmpty())

}

@Composable
private fun DrawBanners(
    banners: List<BannerDomain>,
    action: (BannerMviAction) -> Unit,
    event: (BannerMviSideEffect) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Each LaunchedEffect is identified by its position in the loop, so it runs once when that
        // position first appears, not again when a different banner later takes that position.
        banners.forEach {bannerDomain ->
            LaunchedEffect(Unit) {
                propertiesShowBanner(banner = bannerDomain)
            }
            // A banner tap sends OnBannerPressed and then BannerPressedEvent with the banner id,
            // in that order.
            DrawBanner(
                banner = bannerDomain,
                pressedOnBanner = {
                    action(OnBannerPressed(bannerDomain))
                    event(BannerPressedEvent(bannerDomain.id))
                          },
                pressedOnCloseBanner = {
                    action(OnHideBannerPressed(banner = bannerDomain))
                }
            )
        }
    }
}

// A function to handle the BannerMviIntent
internal fun handleNews(
    news: BannerMviIntent,
    navController: NavController,
    context: Context,
) {
    // News that is neither of these two types does nothing here; in-app routes go straight to the
    // navController.
    when (news) {
        is InAppRouteNavigation -> {
            // Navigate to an in-app route using the navController
            navController.navigate(news.route)
        }

        is ExternalUriNavigation -> {
            // Only ActivityNotFoundException, thrown when no installed app handles ACTION_VIEW for
            // the URI, switches to the in-app fallback route; any other exception from
            // startActivity propagates.
            try {
                // Attempt to open the external URI using an Intent
                val intent = Intent(Intent.ACTION_VIEW, news.uri).apply {
                    // Lets startActivity work even when the context is not an Activity, because
                    // the new activity is started in its own task.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            } catch (_: ActivityNotFoundException) {
                // If no app can handle the external URI, navigate to a fallback in-app route
                navController.navigate(news.inAppRoute)
            }
        }
    }
}
