/*
 * Shows a horizontal row of tappable amount suggestions and writes the chosen one into an amount
 * text field. Suggestions draws one themed outlined button per value and passes the tapped value,
 * unchanged, to its callback. SuggestionsView supplies that callback: it formats the value with
 * toAmount and replaces the caller-owned TextFieldValue state, so any composable reading that
 * state shows the new text.
 */
package islam.galrivio.presentation.screen.payment.view

import app.amount.toAmount
import app.amount.toAmountCurrency
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.ui.theme.ShapeDefaults.buttonShape as ButtonShape
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalAppColors
import app.ui.theme.LocalTypographyHolder.localTypography as LocalAppTypography
import java.math.BigDecimal

/**
 * Colours and text style come from the app's composition locals, so each suggestion button follows
 * the current theme.
 */
@Composable
private fun Button(value: String, onClick: () -> Unit) {
    OutlinedButton(
        onClick = { onClick() },
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 8.dp),
        shape = ButtonShape,
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = LocalAppColors.current.buttonBackground
        )
    ) {
        Text(
            text = value,
            color = LocalAppColors.current.buttonText,
            style = LocalAppTypography.current.button.copy(fontWeight = FontWeight.SemiBold),
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Suggestions(items: List<Double>, result: (amount: Double) -> Unit) {
    LazyRow(modifier = Modifier.fillMaxWidth()) {
        // Spacers around each item form the row's edge padding: 16dp before the first item, 8dp
        // between items and 16dp after the last. Three items give 16, b, 8, b, 8, b, 16, and one
        // item gives 16, b, 16.
        itemsIndexed(items) { index, item ->
            // Lets the suggestion buttons keep their compact size instead of the minimum touch target.
            CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                if (index == 0) Spacer(Modifier.width(16.dp))

                // toInt drops the fraction, so 99.9 is labelled as 99, while the callback still
                // receives 99.9.
                Button(
                    value = BigDecimal(item.toInt()).toAmountCurrency(),
                    onClick = { result(item) }
                )

                if (index + 1 != items.size) Spacer(Modifier.width(8.dp))
                else Spacer(Modifier.width(16.dp))
            }
        }
    }
}

@Composable
fun SuggestionsView(
    suggestions: List<Double>,
    textFieldValue: MutableState<TextFieldValue>
) {
    Suggestions(suggestions) { item ->
        val longAmount = BigDecimal(item.toInt().toString()).toAmount()
        // The selection is collapsed at the end of the text, so the cursor sits after the last
        // character and further typing appends.
        textFieldValue.value = TextFieldValue(longAmount, TextRange(longAmount.length))
    }
}
