/*
 * Draws the manual location search dialog purely from the given screen state and sends each user
 * interaction back through the action callback. A constraint row puts a search field beside a
 * cancel button, and the box below switches on the state to show places, an error, loading or a
 * selected view. A remembered focus requester ties the search field to a one-time effect that
 * focuses it when the dialog opens.
 */
package islam.galrivio.manuallocationselection.presentation.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import dialog.GnomonDialog
import islam.islamapp.R
import islam.galrivio.manuallocationselection.presentation.mvi.Error as ErrorScreenState
import islam.galrivio.manuallocationselection.presentation.mvi.InitialState
import islam.galrivio.manuallocationselection.presentation.mvi.LoadingState as LoadingScreenState
import islam.galrivio.manuallocationselection.presentation.mvi.PlaceSelectedAction
import islam.galrivio.manuallocationselection.presentation.mvi.PressedOnCancel
import islam.galrivio.manuallocationselection.presentation.mvi.ScreenEvent
import islam.galrivio.manuallocationselection.presentation.mvi.ScreenState
import islam.galrivio.manuallocationselection.presentation.mvi.SearchQueryChangedAction
import islam.galrivio.manuallocationselection.presentation.mvi.SelectedState as SelectedScreenState
import islam.galrivio.manuallocationselection.presentation.mvi.Success as SuccessScreenState
import textfield.GnomonTextField
import app.ui.theme.ThemeColorsDefaults.localThemeColors

@SuppressLint("CoroutineCreationDuringComposition")
@Composable
fun ManualLocationSelectionDialog(state: ScreenState, action: (ScreenEvent) -> Unit) {
    // Remembered so that recompositions keep one requester, the same instance that is attached to
    // the text field and used by the focus effect below.
    val focusRequester = remember { FocusRequester() }
    GnomonDialog(backgroundColor = localThemeColors.current.surface) {
        Column(modifier = Modifier.fillMaxSize()) {
            ConstraintLayout(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            ) {
                val (searchTextField, cancelButton) = createRefs()
                // Two of the callbacks forward the typed text as a query change; the third takes
                // no argument and reports an empty query.
                GnomonTextField(
                    Modifier.focusRequester(focusRequester)
                        .constrainAs(searchTextField) {
                            start.linkTo(parent.start, margin = 16.dp)
                            top.linkTo(parent.top)
                            end.linkTo(cancelButton.start)
                            bottom.linkTo(parent.bottom)
                            // Stretches the field across all the space between its 16dp start
                            // margin and the cancel button, so the button keeps its natural width
                            // and the field grows or shrinks around it.
                            width = Dimension.fillToConstraints
                        },
                    stringResource(R.string.search),
                    { queryValue -> action(SearchQueryChangedAction(queryValue)) },
                    { queryValue -> action(SearchQueryChangedAction(queryValue)) },
                    { action(SearchQueryChangedAction("")) },
                )
                TextButton(
                    onClick = { action(PressedOnCancel) },
                    modifier =
                        Modifier.constrainAs(cancelButton) {
                            // Linked back to the field's end with a 4dp gap, while the top and
                            // bottom links to the parent centre the button vertically in the row.
                            start.linkTo(searchTextField.end, margin = 4.dp)
                            end.linkTo(parent.end, margin = 4.dp)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        },
                    content = DialogButtonLambdas.lambda1,
                )
            }
            Box(modifier = Modifier.background(localThemeColors.current.surface)) {
                // Loading, selected and initial are matched by equality rather than by type, so
                // each is a single object; the initial state leaves the box empty.
                when (state) {
                    is SuccessScreenState ->
                        SuccessState(state.uiModel.places) { item ->
                            action(PlaceSelectedAction(item))
                        }
                    is ErrorScreenState -> ErrorState(state.place)
                    LoadingScreenState -> LoadingState()
                    SelectedScreenState -> SelectedState()
                    InitialState -> // Do nothing
                        Unit
                }
            }
        }

        // Keyed on Unit, so the effect runs once when the dialog enters composition and not again
        // on later state changes. It runs after the composition that attached the requester to the
        // field.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }
}
