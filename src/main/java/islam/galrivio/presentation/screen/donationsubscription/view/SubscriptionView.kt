/*
 * Renders a card for an active recurring donation: the donated amount, the payment date beside the
 * app logo, and a button to stop the recurring payment. Subscription hands fields of a
 * RecurrentPaymentUiModel to three private composables. StopHelpingButton keeps its own dialog
 * state. A press logs an analytics event and switches that state to Show, which brings up a
 * confirmation dialog. Answering logs the choice, a yes also navigates to the cancellation bottom
 * sheet, and closing the dialog resets the state to Hide.
 */
package islam.galrivio.presentation.screen.donationsubscription.view

import analytics.pressedStopRecurrentHelping
import analytics.stopRecurrentHelpingConfirm
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.os.ConfigurationCompat
import androidx.navigation.NavController
import dialog.ShowDialog as ConfirmDialog
import ru.galrivio.uikit.components.dialog.model.DialogState
import islam.islamapp.R
import islam.galrivio.presentation.navigation.CancellingRecurrentPaymentBottomSheet
import app.ui.model.RecurrentPaymentUiModel
import app.ui.theme.ShapeDefaults as AppShapes
import app.ui.theme.LocalTypographyHolder
import app.ui.theme.ThemeColorsDefaults
import util.datePatternFormatter
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import kotlin.math.abs

/**
 * source is never shown on screen; it only reaches the analytics calls. model.date feeds both the
 * visible date and the day count those calls report.
 */
@Composable
fun Subscription(model: RecurrentPaymentUiModel, navController: NavController, source: String) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14),
        backgroundColor = ThemeColorsDefaults.localThemeColors.current.primary,
        elevation = 0.dp
    ) {
        // Bottom padding is zero, so the space under the last item comes only from the stop
        // button's content padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Amount(model.amount)

            Spacer(modifier = Modifier.height(4.dp))

            Date(model.date)

            Spacer(modifier = Modifier.height(0.dp))

            StopHelpingButton(navController, source, model.date)
        }
    }
}

/**
 * value goes into the you_donated string as its format argument, already as text, so no number or
 * currency formatting happens here.
 */
@Composable
private fun Amount(value: String) {
    Text(
        text = stringResource(R.string.you_donated, value),
        color = ThemeColorsDefaults.localThemeColors.current.textColor,
        style = LocalTypographyHolder.localTypography.current.title.copy(fontWeight = FontWeight.Bold)
    )
}

/**
 * Lays out the formatted payment date, the accent-tinted logo and a fixed caption in a single
 * centred row.
 */
@Composable
private fun Date(date: LocalDateTime) {
    // Fails when the configuration has no locale
    val locale = ConfigurationCompat.getLocales(LocalConfiguration.current)[0]!!

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = date.format(datePatternFormatter("d MMMM y")),
            color = ThemeColorsDefaults.localThemeColors.current.secondaryText,
            style = LocalTypographyHolder.localTypography.current.caption
        )

        Spacer(Modifier.width(8.dp))

        Icon(
            painter = painterResource(R.drawable.ic_app_logo),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = ThemeColorsDefaults.localThemeColors.current.accent
        )

        Spacer(Modifier.width(8.dp))

        Text(
            text = "Northwind",
            color = ThemeColorsDefaults.localThemeColors.current.secondaryText,
            style = LocalTypographyHolder.localTypography.current.caption
        )
    }
}

/**
 * The caller supplies only navigation, the analytics source and the subscription date; the
 * confirmation flow lives and resets inside this composable.
 */
@Composable
private fun StopHelpingButton(navController: NavController, source: String, date: LocalDateTime) {
    // The dialog texts are resolved here because stringResource is composable and cannot be called
    // inside the onClick or dialog callbacks, which are not.
    val dialogTitle = stringResource(R.string.stop_subscription)
    val dialogBtnYes = stringResource(R.string.yes)
    val dialogBtnNo = stringResource(R.string.no)
    // remember keeps the value across recompositions; it starts as Hide and is lost once the
    // button leaves the composition.
    val dialogState = remember { mutableStateOf<DialogState>(DialogState.Hide) }

    // until truncates to whole days and abs removes the sign, so a date 10 days 5 hours ago gives
    // 10, and one 3 days ahead gives -3, logged as 3. The event is logged before the dialog opens,
    // so it is recorded even when the user then declines.
    TextButton(
        onClick = {
            // Number of whole days between the subscription date and now
            pressedStopRecurrentHelping(
                source,
                abs(date.until(LocalDateTime.now(ZoneOffset.UTC), ChronoUnit.DAYS).toInt())
            )
            dialogState.value = DialogState.Show(
                title = dialogTitle,
                confirmText = dialogBtnYes,
                dismissText = dialogBtnNo,
                onConfirm = {
                    stopRecurrentHelpingConfirm(source, "YES")
                    navController.navigate(route = CancellingRecurrentPaymentBottomSheet.route)
                },
                onDismiss = {
                    stopRecurrentHelpingConfirm(source, "NO")
                }
            )
        },
        modifier = Modifier
            .wrapContentSize()
            .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
        shape = AppShapes.smallShape,
        contentPadding = PaddingValues(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 4.dp),
        content = TextButtonLambdas.lambda1
    )

    // The dialog is composed only while the state is Show; setting Hide in onDismissRequest
    // removes it on the next recomposition.
    if (dialogState.value is DialogState.Show) {
        // The explicit cast is needed because MutableState.value is an interface property, which
        // Kotlin does not smart-cast after the is check.
        ConfirmDialog(
            state = dialogState.value as DialogState.Show,
            onDismissRequest = {
                dialogState.value = DialogState.Hide
            }
        )
    }
}
