/*
 * Shows a titled two-column grid of services once the view model's state holds Success, and
 * forwards each tapped card's id to handleAction as a ServiceSelectedAction. While the screen is
 * in composition, it also collects viewModel.news and navigates by NavTarget kind: a web view
 * route, an in-app deeplink, or an external ACTION_VIEW intent that falls back to a web view
 * route. The collector is started in a DisposableEffect and cancelled when the screen leaves
 * composition. Until a Success state arrives, only the collector is set up and nothing is drawn.
 */
package islam.galrivio.services.presentation

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import islam.islamapp.R
import islam.galrivio.services.presentation.view.ServiceView
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import service.model.NavTarget
import service.model.ServiceUIModel as ServiceUiModel
import service.model.Success
import app.ui.theme.LocalThemeHolder
import app.ui.theme.ThemeColorsDefaults
import ui.resolveTextStyle

@Composable
fun ServicesScreen(
    viewModel: ServicesViewModel = hiltViewModel(),
    navController: NavController
) {
    val coroutineScope = rememberCoroutineScope()
    val state = viewModel.state
    val context = LocalContext.current

    // Keyed on Unit, so the collector is launched once when the screen enters composition and is
    // not relaunched on recomposition.
    DisposableEffect(Unit) {
        val newsJob = viewModel.news
            .onEach { route ->
                val navAction = route as RouteAction
                when(val target = navAction.routeType){
                    is NavTarget.WebView -> navController.navigate(target.route)
                    is NavTarget.InApp -> {
                        navController.navigate(target.deeplink)
                    }
                    is NavTarget.OutApp -> {
                        val intent = Intent(Intent.ACTION_VIEW, target.outAppUrl)
                        // An Intent started without FLAG_ACTIVITY_NEW_TASK from a context that is
                        // not an Activity fails to start, so the flag is set before startActivity.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        // Fall back to the in-app web view when no app can open the link
                        if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent)
                        else navController.navigate(target.webViewRoute)

                    }
                }
            }
            .launchIn(coroutineScope)
        // Cancelling the job stops navigation events from reaching a NavController whose screen
        // has left composition.
        onDispose {
            newsJob.cancel()
        }
    }
    // Any state other than Success returns early and draws nothing. The effect above is still
    // registered because it runs before this return.
    val screenState = (state.value as? Success) ?: return

    DrawSuccessState(screenState.uiData.services){ id -> viewModel.handleAction(ServiceSelectedAction(id)) }
}

@Composable
private fun DrawSuccessState(services: List<ServiceUiModel>,  onCLick: (String) -> Unit){
    Column(
        modifier = Modifier.fillMaxSize().statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title is capped at one line and ends in an ellipsis when it is too long.
        Text(text = stringResource(R.string.services), modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 20.dp),
            color = ThemeColorsDefaults.localThemeColors.current.secondaryContainer,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = resolveTextStyle(LocalThemeHolder.localIcons.current.title.large))
        // Fixed(2) gives two equal columns. For example, five services fill three rows, and the
        // last row holds one card.
        LazyVerticalGrid(columns = GridCells.Fixed(2),modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(
            start = 8.dp,
            top = 16.dp,
            end = 8.dp,
            bottom = 8.dp
        )){
            // No key is passed, so cards are matched to services by their position in the list.
            items(services){ service ->
                ServiceView(service) { onCLick(service.id) }
            }
        }
    }
}
