/*
 * Shows a row with a subtitle on the left and a switch on the right. The switch reads and writes
 * the recurrence flag held in the MutableState the caller passes in. When the caller passes that
 * same state to ContinueButton, it sets recurrentPayment in the order options.
 */
package islam.galrivio.presentation.screen.payment.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import islam.islamapp.R
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalAppColors
import app.theme.AppTheme

@Composable
fun RegularPaymentView(recurrentPayment: MutableState<Boolean>) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This call takes no arguments, so it resolves to the private overload below, not the
        // material Text.
        Text()
        SwitchToggle(recurrentPayment = recurrentPayment)
    }
}

@Composable
private fun Text() {
    // The named arguments make this call resolve to the material Text, not to the enclosing
    // no-argument function.
    Text(
        text = stringResource(R.string.subtitle_regular_payment),
        color = LocalAppColors.current.mainSubtitleColor,
        style = AppTheme.typography.base.regular
    )
}

@Composable
private fun SwitchToggle(
    recurrentPayment: MutableState<Boolean>
) {
    // A toggle writes the new value straight into the shared state. Checked, the thumb and track
    // both use the primary button color. Unchecked, the thumb is white.
    Switch(
        checked = recurrentPayment.value,
        onCheckedChange = {
            recurrentPayment.value = it
        },
        colors = SwitchDefaults.colors(
            checkedThumbColor = LocalAppColors.current.buttonPrimaryColor,
            checkedTrackColor = LocalAppColors.current.buttonPrimaryColor,
            uncheckedThumbColor = Color.White,
            uncheckedTrackColor = LocalAppColors.current.uncheckedTrackColor
        )
    )
}
