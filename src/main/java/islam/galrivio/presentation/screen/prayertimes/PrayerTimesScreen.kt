/*
 * Draws the prayer times settings list and turns view model effects into navigation.
 * PrayerTimesScreen collects the view model's effect flow while it stays in composition and passes
 * every UI event back through acceptAction, so a click never navigates directly. The item list is
 * a list of groups: DrawGroupItems stacks the groups 24dp apart, and DrawItems renders one group
 * as a rounded card of clickable rows.
 */
package islam.galrivio.presentation.screen.prayertimes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import listitemview.ListItemRow as IconRowCell
import app.content.IconRowCell as CellIcon
import app.content.OnlyLabel as CellText
import toolbar.DrawToolbar as TitleBar
import islam.islamapp.R
import kotlinx.coroutines.launch
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalAppColors

@Composable
fun PrayerTimesScreen(
    navController: NavController,
    viewModel: PrayerTimesViewModel = hiltViewModel(),
) {
    val scope = rememberCoroutineScope()

    // Keyed on Unit, so collection starts once when the screen enters composition and its job is
    // cancelled on dispose instead of restarting on every recomposition.
    DisposableEffect(Unit) {
        val job = scope.launch {
            viewModel.getNews().collect { event -> handleNews(event, navController) }
        }
        onDispose {
            job.cancel()
        }
    }
    // getItems hands back a snapshot state list, so groups the view model adds after the first
    // composition trigger a recomposition here.
    DrawContent(
        items = viewModel.getItems(),
    ) { event -> viewModel.acceptAction(event) }
}

@Composable
private fun DrawContent(
    items: List<List<PrayerTimeOption>>,
    action: (PrayerTimesEvent) -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // The back arrow only sends an event; the actual pop happens in handleNews once the view
        // model emits NavigateToBack.
        TitleBar(
            stringResource(R.string.amaliyat_bayram_prayer_text),
            { action(PrayerTimesEvent.PressedOnBackButton) },
            LocalAppColors.current.surface,
        )
        Spacer(modifier = Modifier.height(24.dp))
        DrawGroupItems(
            items = items,
            action
        )
    }
}

@Composable
private fun DrawGroupItems(
    items: List<List<PrayerTimeOption>>,
    action: (PrayerTimesEvent) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        items.forEach { row ->
            DrawItems(
                items = row,
                action = action
            )
        }
    }
}

@Composable
private fun DrawItems(
    items: List<PrayerTimeOption>,
    action: (PrayerTimesEvent) -> Unit,
) {
    // RoundedCornerShape with an Int takes a percentage, so the corners are 14 percent of the
    // card's shorter side, not 14dp.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        shape = RoundedCornerShape(14),
        color = LocalAppColors.current.surface,
        elevation = 0.dp,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // With two items, index 0 gives 1 != 2 and shows a divider, while index 1 gives 2 != 2
            // and shows none.
            items.forEachIndexed { index, item ->
                IconRowCell(
                    CellText(stringResource(item.labelRes)),
                    CellIcon(item.iconRes, item.iconSize, item.iconPadding, LocalAppColors.current.iconTint),
                    onClick = { action(PrayerTimesEvent.PrayerTimeItem(item)) },
                    // no divider after the last item
                    showDivider = index + 1 != items.size,
                )
            }
        }
    }
}

private fun handleNews(
    news: PrayerTimesEffect,
    navController: NavController,
) {
    // Both route effects end in the same navigate call; they differ only in which effect type the
    // view model picks.
    when (news) {
        PrayerTimesEffect.NavigateToBack -> {
            navController.popBackStack()
        }

        is PrayerTimesEffect.PrayerTimesRoute -> navController.navigate(news.route)
        is PrayerTimesEffect.PrayerTimesDetailRoute -> navController.navigate(news.route)
    }
}
