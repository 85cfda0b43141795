/*
 * Shows a horizontally scrolling row of stories from a Hilt-provided StoriesViewModel and passes
 * the view model's navigation news to a NavController. The public entry only gets the view model.
 * The private overload sends StoryOnStart from the lifecycle onStart callback, collects news while
 * it stays in composition, and draws from the current state. Nothing is drawn until the state is
 * StoriesSuccessState; after that, the shown callback reports whether the list has any stories.
 * Taps go back to the view model through acceptAction and acceptEvent instead of navigating
 * directly.
 */
package islam.galrivio.presentation.screen.widgets.stories

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import lifecycle.LifecycleEffect
import islam.galrivio.presentation.screen.widgets.stories.composeview.DrawStory
import islam.galrivio.presentation.screen.widgets.stories.mvi.NavigateToRoute
import islam.galrivio.presentation.screen.widgets.stories.mvi.PopToRoute
import islam.galrivio.presentation.screen.widgets.stories.mvi.StoriesSuccessState
import islam.galrivio.presentation.screen.widgets.stories.mvi.StoriesViewModel
import islam.galrivio.presentation.screen.widgets.stories.mvi.StoryClosed
import islam.galrivio.presentation.screen.widgets.stories.mvi.StoryContract
import islam.galrivio.presentation.screen.widgets.stories.mvi.StoryEffect
import islam.galrivio.presentation.screen.widgets.stories.mvi.StoryEvent
import islam.galrivio.presentation.screen.widgets.stories.mvi.StoryIdSelected
import islam.galrivio.presentation.screen.widgets.stories.mvi.StoryInitial
import islam.galrivio.presentation.screen.widgets.stories.mvi.StoryOnStart
import islam.galrivio.presentation.screen.widgets.stories.mvi.StoryOpened
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.story.StoryUiModel

@Composable
fun StoriesComposable(
    navController: NavController,
    shown: @Composable (Boolean) -> Unit,
) {
    // hiltViewModel ties the instance to the current navigation back stack entry. Passing it to
    // the private overload keeps the drawing code free of the lookup.
    val viewModel: StoriesViewModel = hiltViewModel()
    StoriesComposable(viewModel, navController, shown)
}

@Composable
private fun StoriesComposable(
    viewModel: StoriesViewModel,
    navController: NavController,
    shown: @Composable (Boolean) -> Unit,
) {
    // The onStart lambda sends StoryOnStart to the view model, so every start of the screen's
    // lifecycle notifies it again.
    LifecycleEffect(onStart = {
        viewModel.acceptAction(StoryOnStart.INSTANCE)
    })
    val coroutineScope = rememberCoroutineScope()
    // With Unit as the key, collection starts once. Cancelling the job on dispose stops navigation
    // calls from a screen that has left composition.
    DisposableEffect(Unit) {
        val newsJob = viewModel.news
            .onEach { handleNews(it, navController) }
            .launchIn(coroutineScope)
        onDispose { newsJob.cancel() }
    }
    when (val state = viewModel.state.value) {
        // In the initial state nothing is drawn and shown is not called, so the caller gets no
        // visibility report until data arrives.
        StoryInitial.INSTANCE -> Unit
        is StoriesSuccessState -> {
            DrawStories(state.uiModel.stories, viewModel::acceptAction, viewModel::acceptEvent)
            // An empty list still draws a row of two spacers and calls shown(false).
            shown(state.uiModel.stories.isNotEmpty())
        }
    }
}

@Composable
private fun DrawStories(
    stories: List<StoryUiModel>,
    action: (StoryEvent) -> Unit,
    event: (StoryEffect) -> Unit,
) {
    // The scroll state is remembered, so the scroll position survives recomposition.
    val scrollState = rememberScrollState()
    // IntrinsicSize.Max makes the row as tall as its tallest story item, and CenterVertically
    // centers the shorter ones.
    Row(
        modifier = Modifier.fillMaxWidth()
            .horizontalScroll(scrollState)
            .height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The spacers are children of the row, so spacedBy adds 8dp after this one. The first
        // story therefore starts 16dp from the edge (8dp spacer plus 8dp gap), and the last story
        // ends 16dp from the other edge in the same way.
        Spacer(modifier = Modifier.width(8.dp))
        for (story in stories) {
            // A tap on the story sends StoryClosed through action and then StoryIdSelected through
            // event. The close button sends StoryOpened.
            DrawStory(
                story = story,
                pressedStory = {
                    action(StoryClosed(story))
                    event(StoryIdSelected(story.id))
                },
                pressedCloseButton = { action(StoryOpened(story)) },
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
    }
}

/**
 * Both branches call navigate with the route carried by the news object. The when is exhaustive
 * over the two StoryContract cases handled here.
 */
private fun handleNews(news: StoryContract, navController: NavController) {
    when (news) {
        is NavigateToRoute -> navController.navigate(news.route)
        is PopToRoute -> navController.navigate(news.route)
    }
}
