/*
 * Shows a dialog that cancels a recurring donation payment and reports the outcome. When it first
 * enters composition, it asks DonationSubscriptionViewModel to cancel, passing a Success status in
 * the loading state, and then draws from the view model's cancellationStatus value. A Failure
 * status shows the retry panel and any other status shows the confirmation panel. In the loading
 * state a spinner is centered over a panel that stays laid out but transparent. The buttons stay
 * disabled until the state is done, and each calls an analytics function before it acts.
 */
package islam.galrivio.presentation.screen.donationsubscription

import analytics.recurringTransfersAllowed
import analytics.stopRecurrentHelpingCancelPressed
import analytics.stopRecurrentHelpingReadyPressed
import analytics.stopRecurrentHelpingRepeatPressed
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import islam.islamapp.R
import islam.galrivio.presentation.screen.donationsubscription.model.CancellationStatus
import islam.galrivio.presentation.screen.donationsubscription.model.PaymentState.PaymentStateDone
import islam.galrivio.presentation.screen.donationsubscription.model.PaymentState.PaymentStateLoading
import app.ui.theme.ShapeDefaults.buttonShape as ButtonShape
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalAppColors
import app.ui.theme.LocalTypographyHolder.localTypography as LocalAppTypography

/**
 * Puts the result panels and the spinner in one Box. The view model comes from Hilt unless a
 * caller passes one.
 */
@Composable
fun CancellationBottomDialog(
    navController: NavController,
    viewModel: DonationSubscriptionViewModel = hiltViewModel()
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 10.dp, end = 10.dp, bottom = 12.dp),
        shape = RoundedCornerShape(24.dp)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalAppColors.current.background)
                .padding(horizontal = 24.dp, vertical = 32.dp)
        ) {
            val cancellationStatus = viewModel.cancellationStatus
            // Only the Failure variant is drawn here. Success and null statuses go to Success
            // below, which skips itself for Failure, so at most one panel is drawn.
            when (val status = cancellationStatus.value) {
                is CancellationStatus.Failure -> {
                    Failure(navController, viewModel, status = status)
                }

                else -> Unit
            }
            // Called for every status so the panel takes up layout even while invisible. For
            // example, Success(PaymentStateLoading) gives a transparent confirmation panel with
            // the spinner below drawn over it.
            Success(navController, status = cancellationStatus.value)
            // The Loader comes after the panels in the Box, so it is drawn on top of them. The
            // casts are guarded by the is checks before them.
            if (cancellationStatus.value is CancellationStatus.Success && (cancellationStatus.value as CancellationStatus.Success).state is PaymentStateLoading) {
                Loader()
            }
            // Covers a retry in progress: Failure(PaymentStateLoading) keeps the retry panel in
            // place but transparent, with the spinner over it.
            if (cancellationStatus.value is CancellationStatus.Failure && (cancellationStatus.value as CancellationStatus.Failure).state is PaymentStateLoading) {
                Loader()
            }
        }
    }
    // Keyed on Unit, so the cancel request starts once when the dialog enters composition, not on
    // each recomposition. It reports progress as Success with the loading state.
    LaunchedEffect(key1 = Unit, block = {
        viewModel.cancelRecurrentPayment(CancellationStatus.Success(state = PaymentStateLoading))
    })
}

/**
 * Retry panel for a failed cancellation. Its alpha and both buttons follow status.state, so while
 * a retry is loading the panel is hidden and cannot be tapped.
 */
@Composable
private fun Failure(
    navController: NavController,
    viewModel: DonationSubscriptionViewModel,
    status: CancellationStatus.Failure
) {
    // Stays laid out but invisible until the request is done, so the loader can overlay it
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(if (status.state is PaymentStateDone) 1.0f else 0.0f),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(id = R.drawable.done),
            contentDescription = null,
            modifier = Modifier.size(56.dp),
            tint = Color.Unspecified
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(id = R.string.retry),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.title.copy(fontWeight = FontWeight.Bold)
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.canceled),
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.body
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Retry sends a Failure status in the loading state rather than Success, so the dialog
        // keeps the retry layout during the new attempt instead of switching panels.
        Button(
            onClick = {
                stopRecurrentHelpingRepeatPressed()
                viewModel.cancelRecurrentPayment(CancellationStatus.Failure(state = PaymentStateLoading))
            },
            enabled = status.state is PaymentStateDone,
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
            shape = ButtonShape,
            colors = ButtonDefaults.buttonColors(containerColor = LocalAppColors.current.accent),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp)
        ) {
           Text(text = stringResource(R.string.retry))
        }
        Spacer(modifier = Modifier.height(4.dp))
        // Closes the dialog by popping the back stack, without making another cancel request.
        TextButton(
            onClick = {
                stopRecurrentHelpingCancelPressed()
                navController.popBackStack()
            },
            enabled = status.state is PaymentStateDone,
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
            shape = ButtonShape,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp)
        ) {
            Text(text = stringResource(R.string.canceled))
        }
    }
}

/**
 * Extension on BoxScope so it can use align to center itself in the dialog's Box.
 */
@Composable
private fun BoxScope.Loader() {
    CircularProgressIndicator(
        modifier = Modifier
            .size(30.dp)
            .align(Alignment.Center),
        color = LocalAppColors.current.accent,
        strokeWidth = 2.dp
    )
}

/**
 * Confirmation panel. The status is nullable, and a null or loading status leaves the column
 * transparent with its button disabled.
 */
@Composable
private fun Success(navController: NavController, status: CancellationStatus?) {
    // Returning early keeps the confirmation panel out of layout whenever the Failure panel is the
    // one shown.
    if (status is CancellationStatus.Failure) {
        return
    }
    // Visible only for Success with PaymentStateDone. Any other status keeps the column's space
    // but draws it at alpha 0.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(if (status is CancellationStatus.Success && status.state is PaymentStateDone) 1.0f else 0.0f),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ok),
            contentDescription = null,
            modifier = Modifier.size(56.dp),
            tint = LocalAppColors.current.accent
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.recurrent_payments_canceled),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.title.copy(fontWeight = FontWeight.Bold)
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(id = R.string.choose),
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.body
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Calls recurringTransfersAllowed with isEnabled = false, then closes the dialog. It can
        // only be pressed once the cancellation has finished successfully.
        Button(
            onClick = {
                stopRecurrentHelpingReadyPressed()
                recurringTransfersAllowed(isEnabled = false)
                navController.popBackStack()
            },
            enabled = status is CancellationStatus.Success && status.state is PaymentStateDone,
            modifier = Modifier.fillMaxWidth(),
            shape = ButtonShape,
            colors = ButtonDefaults.buttonColors(containerColor = LocalAppColors.current.accent)
        ) {
            Text(text = stringResource(R.string.ready))
        }
    }
}
