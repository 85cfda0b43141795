/*
 * Builds the donation screen in Compose: a toolbar, a divider and a lazy list holding the amount
 * input, optional suggested amounts, a recurrence toggle and the pay button. The screen owns three
 * remembered states (the entered amount, the recurrence flag and the dialog state). It hands the
 * same MutableState objects to the child views, so a change made in one is seen by the others and
 * by the dialog check on the next recomposition. Limits and suggestions come from PaymentViewModel
 * and are reported to analytics when the screen enters composition. Back navigation clears focus
 * before popping the back stack.
 */
package islam.galrivio.presentation.screen.payment

import analytics.showPaymentScreenEvent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.hilt.navigation.compose.hiltViewModel
import dialog.ShowDialog
import islam.islamapp.R
import app.ui.theme.ThemeColorsDefaults
import toolbar.DrawToolbar
import islam.galrivio.data.models.DonateLimitDataModel
import islam.galrivio.presentation.screen.payment.view.AmountField
import islam.galrivio.presentation.screen.payment.view.PaymentButtonView
import islam.galrivio.presentation.screen.payment.view.RegularPaymentView
import islam.galrivio.presentation.screen.payment.view.SuggestionsView
import ru.galrivio.uikit.components.dialog.model.DialogState

@Composable
fun PaymentScreen(
    viewModel: PaymentViewModel = hiltViewModel(),
    navController: NavController
) {
    // Starts as "0" with the cursor at offset 1, just after the zero; remember keeps the value
    // across recompositions but not across configuration changes.
    val amountState     = remember { mutableStateOf(TextFieldValue("0", TextRange(1, 1))) }
    val recurrentState  = remember { mutableStateOf(true) }
    val dialogState     = remember { mutableStateOf<DialogState>(DialogState.Hide) }

    // When any view given dialogState sets it to Show, this check renders the dialog; its dismiss
    // callback resets the state to Hide, so the dialog is dropped on the next recomposition.
    if (dialogState.value is DialogState.Show) {
        ShowDialog(dialogState.value as DialogState.Show) {
            hideDialog(dialogState)
        }
    }

    val focusManager    = LocalFocusManager.current

    val limits    = viewModel.limits
    val suggestions = viewModel.suggestions

    // Keyed on Unit, so the event fires once each time the screen enters composition rather than
    // on every recomposition.
    LaunchedEffect(Unit) {
        // Null suggestions give a null string; a list of 100.0 and 500.0 becomes "[100.0, 500.0]".
        val hintsString = suggestions?.joinToString(", ", prefix = "[", postfix = "]") { it.toString() }
        showPaymentScreenEvent(
            limits.min,
            limits.max,
            hintsString
        )
    }

    Column(
        modifier = Modifier.fillMaxSize().imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DrawToolbar(
            title = stringResource(R.string.donation),
            backButtonPressAction = { clearFocusAndGoBack(focusManager, navController) },
            color = ThemeColorsDefaults.localThemeColors.current.background
        )
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color     = ThemeColorsDefaults.localThemeColors.current.outline
        )
        // The amount block stays at the top and the payment button at the bottom
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            buildLazyColumnContent(
                textFieldValue  = amountState,
                hints           = suggestions,
                recurrentPayment = recurrentState,
                viewModel        = viewModel,
                navController    = navController,
                dialogState      = dialogState,
                limits           = limits,
                lazyListScope    = this
            )
        }
    }
}

/**
 * Adds exactly two items: the input block, then the pay button followed by bottom spacing. Passing
 * the caller's MutableState objects rather than their values lets the amount field, the
 * suggestions and the button read and write one shared amount and one recurrence flag.
 */
private fun buildLazyColumnContent(
    textFieldValue: MutableState<TextFieldValue>,
    hints: List<Double>?,
    recurrentPayment: MutableState<Boolean>,
    viewModel: PaymentViewModel,
    navController: NavController,
    dialogState: MutableState<DialogState>,
    limits: DonateLimitDataModel,
    lazyListScope: LazyListScope
) {
    lazyListScope.item {
        Column(
            modifier            = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            AmountField(textFieldValue)

            // Without suggestions, both the suggestions view and its spacer are left out.
            if (hints != null) {
                Spacer(modifier = Modifier.height(16.dp))
                SuggestionsView(
                    hints,
                    textFieldValue
                )
            }

            Spacer(modifier = Modifier.height(16.dp))
            RegularPaymentView(recurrentPayment)
        }
    }

    lazyListScope.item {
        // Built exactly as in PaymentScreen, so the button gets the hints in the same format as
        // the screen-shown event.
        val hintsString = hints?.joinToString(", ", prefix = "[", postfix = "]") { it.toString() }
        PaymentButtonView(
            textFieldValue,
            recurrentPayment,
            viewModel,
            navController,
            dialogState,
            limits,
            hintsString
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * Focus is cleared before popping, so the amount field gives up focus before the screen leaves the
 * back stack.
 */
private fun clearFocusAndGoBack(
    focusManager: FocusManager,
    navController: NavController
) {
    focusManager.clearFocus()
    navController.popBackStack()
}

private fun hideDialog(dialogState: MutableState<DialogState>) {
    dialogState.value = DialogState.Hide
}
