/*
 * Draws the rating prompt and ties it to its view model. RatingScreen starts it once, then turns
 * each event the view model emits into a handler call and closes the prompt. RatingContent picks
 * the star section or the written-review form from the view model's state. It keeps the chosen
 * star count above both, so the review action still carries it. The two forms hold only local
 * input and hand it back through callbacks, which RatingContent turns into dispatched actions.
 */
package rating

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.review.ReviewRequested
import app.review2.ReviewHandler
import com.gowtham.ratingbar.RatingBar
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalThemeColors
import app.ui.theme.LocalTypographyHolder.localTypography as MaterialTypography
import islam.islamapp.R
import state.RatingState
import ui.surface

/**
 * The rating prompt behind ReviewHandler's route: it records that it was shown, and whatever the
 * view model decides goes out through the handler before the prompt closes (five stars also ask
 * the Play store for its review).
 */
@Composable
fun RatingScreen(
    reviewHandler: ReviewHandler,
    onClose: () -> Unit,
    viewModel: RatingViewModel = hiltViewModel()
) {
    // Read from the composition's context; null when no Activity wraps it, and then the store
    // review is skipped.
    val activity = LocalContext.current.findActivity()
    // Keyed on Unit, so the shown log and the time record run once when the screen enters
    // composition, not on each recomposition; the record action carries the handler's appVersion
    // as its value.
    LaunchedEffect(Unit) {
        LogRatingShownHandler().run()
        viewModel.dispatch(RecordRatingTimeAction(reviewHandler.appVersion))
    }
    // Keyed on the view model, so collection restarts only if a different view model is passed.
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect { event ->
            reviewHandler.send(event)
            // Only ReviewRequested also asks for the store review, and only when there is an
            // activity to host it.
            if (event == ReviewRequested && activity != null) {
                reviewHandler.requestReview(activity)
            }
            // Every event closes the prompt once it has gone to the handler.
            onClose()
        }
    }
    // The NavHost's sheets are transparent: the prompt draws its own container, as the others do.
    surface { RatingContent(viewModel) }
}

@Composable
fun RatingContent(viewModel: RatingViewModel) {
    // Held above the when so the star count survives the switch to ReviewPrompt: three stars
    // chosen in RatingSection reach RatingReviewAction as 3 along with the typed text.
    val ratingState = remember { mutableIntStateOf(0) }
    when (viewModel.state.value) {
        // Any state other than ReviewPrompt shows the star section.
        RatingState.ReviewPrompt -> ReviewPrompt { review ->
            viewModel.dispatch(RatingReviewAction(ratingState.intValue, review))
        }
        else -> RatingSection(
            modifier = Modifier.padding(16.dp),
            ratingState = ratingState,
            onLater = { viewModel.dispatch(CancelRatingAction) },
            onSubmit = { viewModel.dispatch(SubmitRatingAction(it)) }
        )
    }
}

/** The prompt as the first commit's lowered RatingSection draws it. */
@Composable
fun RatingSection(
    modifier: Modifier,
    ratingState: MutableIntState,
    onLater: () -> Unit,
    onSubmit: (Int) -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.ic_evaluation_app_icon),
            contentDescription = null,
            modifier = Modifier.size(60.dp)
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The title string takes one format argument, filled with a fixed app name.
        Text(
            text = stringResource(R.string.enjoying_app, "Lumora"),
            color = LocalThemeColors.current.textColor,
            style = MaterialTypography.current.titleStyle
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The rating is a whole number of stars.
        RatingBar(
            value = ratingState.intValue.toFloat(),
            size = 24.dp,
            spaceBetween = 10.dp,
            painterFilled = painterResource(R.drawable.ic_star_filled),
            painterEmpty = painterResource(R.drawable.ic_star_empty),
            onValueChange = { ratingState.intValue = it.toInt() },
            onRatingChanged = {}
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Both buttons have weight 1, so they split the width left after the 16 dp gap evenly.
        Row(modifier = Modifier.fillMaxWidth()) {
            OutlinedButton(onClick = onLater, modifier = Modifier.weight(1f)) {
                Text(text = stringResource(R.string.cancel))
            }
            Spacer(modifier = Modifier.width(16.dp))
            // Submit stays disabled until a star is chosen.
            Button(
                onClick = { onSubmit(ratingState.intValue) },
                enabled = ratingState.intValue != 0,
                modifier = Modifier.weight(1f)
            ) {
                Text(text = stringResource(R.string.submit))
            }
        }
    }
}

@Composable
fun ReviewPrompt(onSend: (String) -> Unit) {
    // The typed text lives only in this composable's remembered state, so it is lost if the form
    // leaves composition.
    var review by remember { mutableStateOf("") }
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.rating_review_title),
            color = LocalThemeColors.current.textColor,
            style = MaterialTypography.current.titleStyle
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The test tag lets UI tests find the field.
        OutlinedTextField(
            value = review,
            onValueChange = { review = it },
            placeholder = { Text(text = stringResource(R.string.rating_review_hint)) },
            modifier = Modifier.fillMaxWidth().testTag("review")
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Sends the text as it stands at the click, empty text included, since nothing here checks
        // it.
        SendButton { onSend(review) }
    }
}

@Composable
fun SendButton(onClick: () -> Unit) {
    Button(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Text(text = stringResource(R.string.rating_send))
    }
}

/**
 * Walks the chain through baseContext because the composition's context can be a ContextWrapper
 * around the Activity rather than the Activity itself.
 */
private fun Context.findActivity(): Activity? {
    var context = this
    // A context that is not a ContextWrapper ends the walk with null.
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
