/*
 * Draws the madhhab selection screen from the view model's state and turns user input into events
 * for it. Nothing is drawn while the state is Loading. ContentState gets a back toolbar, the rows
 * and the selected row's description. Row taps and the back button go to handleAction, and the
 * back effect that returns on the news flow pops the navigation stack.
 */
package islam.galrivio.presentation.screen.madhhabselection

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import listitemview.ListItemRow as SelectableItem
import app.ui.theme.LocalTypographyHolder.localTypography
import app.ui.theme.ThemeColorsDefaults.localThemeColors
import app.content.IconData
import app.content.OnlyLabel as TextData
import toolbar.DrawToolbar as TopBar
import islam.islamapp.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
private fun DrawContent(data: ContentState, onAction: (MadhhabEvent) -> Unit) {
    Column(modifier = Modifier.fillMaxSize()) {
        TopBar(
            stringResource(id = R.string.back),
            {
                // Only reports the press; the screen pops once the view model answers on news.
                onAction(MadhhabBackButtonPressed.INSTANCE)
            },
            localThemeColors.current.background
        )
        Spacer(modifier = Modifier.height(24.dp))

        DrawItems(data.items, onAction)

        // The call below throws NoSuchElementException if no row is selected; if several are, the
        // first in list order supplies the description.
        Spacer(modifier = Modifier.height(8.dp))

        // exactly one item is expected to be selected
        DrawDescription(data.items.first { it.selected }.description)
    }

}

@Composable
private fun DrawDescription(@StringRes description: Int) {
    // Descriptions arrive as resource ids and are resolved here, while labels arrive already as
    // text.
    Text(
        text = stringResource(id = description),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp),
        color = localThemeColors.current.onSecondaryContainer,
        style = localTypography.current.body
    )
}

@Composable
private fun DrawItems(items: List<MadhhabUIModel>, onAction: (MadhhabEvent) -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        shape = RoundedCornerShape(14.dp),
        color = localThemeColors.current.background
    ) {
        // A divider follows every row but the last: with three rows, index 2 gives 3 == size, so
        // that row has no divider.
        Column(modifier = Modifier.fillMaxWidth()) {
            // A tap only sends the row; the check moves after the view model publishes the rebuilt
            // rows.
            items.forEachIndexed { index, item ->
                SelectableItem(
                    label = TextData(item.label),
                    trailing = if (item.selected) IconData(
                        painter = painterResource(id = R.drawable.ic_check),
                        tint = localThemeColors.current.scrim
                    ) else null,
                    onClick = {
                        onAction(MadhhabSelected(item))
                    },
                    showDivider = index + 1 != items.size
                )
            }
        }
    }
}

@Composable
fun MadhhabSelectionScreen(
    navController: NavController,
    viewModel: MadhhabSelectionViewModel = hiltViewModel()
) {
    val scope = rememberCoroutineScope()
    // Keyed on Unit, collection starts once when the screen enters composition and is cancelled
    // when it leaves; back effects emitted while nothing collects are lost.
    DisposableEffect(key1 = Unit) {
        val job = viewModel.news.onEach {
            when (it) {
                MadhhabNavigateToBack.INSTANCE -> {
                    navController.popBackStack()
                }
            }
        }.launchIn(scope)
        onDispose {
            job.cancel()
        }
    }

    // Reading value here makes the screen recompose on each new state.
    val state = viewModel.state.value
    when (state) {
        MadhhabSelectionState.Loading -> Unit
        is ContentState ->
            DrawContent(data = state, onAction = { action -> viewModel.handleAction(action) })
    }

}
