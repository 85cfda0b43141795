/*
 * Renders a single-line amount input with a trailing ruble sign and filters every edit before it
 * reaches the caller's state. The caller owns textFieldValue: BasicTextField shows its value and
 * hands each keystroke to onValueChange. That handler either writes a new value with the caret at
 * the end, or returns early so the previous text stays. Empty input becomes "0", a trailing
 * separator is swapped for the format's own, zero amounts pass unchanged, and other text is
 * parsed, capped and reformatted through the amount helpers. On first composition the field takes
 * focus and opens the keyboard, and the Done action undoes both.
 */
package islam.galrivio.presentation.screen.payment.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalTextInputService
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.unit.dp
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.regex.Pattern
import app.amount.amountIsZero
import app.amount.amountToDouble
import app.amount.getAmountDecimalSeparator
import app.amount.isDecimalSeparator
import app.amount.toAmount
import app.ui.theme.LocalTypographyHolder
import language.Language as AppLanguage
import app.ui.theme.ThemeColorsDefaults

@Composable
fun AmountField(textFieldValue : MutableState<TextFieldValue>) {
    val typography = LocalTypographyHolder.localTypography.current
    val themeColors = ThemeColorsDefaults.localThemeColors.current

    val focusManager: FocusManager = LocalFocusManager.current
    // Remembered so the same requester stays attached to the field across recompositions, which
    // lets the launch effect below focus it.
    val focusRequester = remember { FocusRequester() }
    val inputService: TextInputService? = LocalTextInputService.current

    // Called from the Done IME action; the keyboard is hidden only when a text input service is
    // present.
    fun onDone() {
        focusManager.clearFocus()
        inputService?.hideSoftwareKeyboard()
    }

    fun onValueChange(newValue: TextFieldValue) {
        val text = newValue.text

        // For empty text this is -1, so both lookups below throw, are caught, and leave their
        // values null; for "5" only lastLastLast stays null.
        val pos = text.lastIndex

        val last = text.lastOrNull()

        var lastLast: String? = null
        try {
            lastLast = text[pos - 1].toString()
        } catch (_: Throwable) {}

        var lastLastLast: String? = null
        try {
            lastLastLast = text[pos - 2].toString()
        } catch (_: Throwable) {}

        // Only the decimal separator is read from this format below, in the Russian locale that
        // amounts are parsed and formatted in. The pattern groups digits by three and allows at most
        // two fraction digits.
        val decimalFormat = NumberFormat.getCurrencyInstance(AppLanguage.toLocale(AppLanguage.RUSSIAN)) as DecimalFormat
        decimalFormat.applyPattern("###,###.##")

        // If the new last character is a decimal separator and the text before it already has one,
        // nothing is written, so the text from before that keystroke stays.
        if(last.toString().isDecimalSeparator() && text.dropLast(1).any { it.toString().isDecimalSeparator() }) {
            return
        }

        // A cleared field is written back as "0" rather than left blank, with the caret after it.
        if(text.isEmpty()) {
            val text = "0"
            textFieldValue.value = TextFieldValue(text, TextRange(text.length, text.length))
            return
        }

        // two decimal separators in a row
        if(last.toString().isDecimalSeparator() && lastLast != null && lastLast.isDecimalSeparator()) {
            return
        }

        // A lone trailing separator is kept without parsing, so "12." stays editable while its
        // fraction is still being typed.
        if (last.toString().isDecimalSeparator()) {
            val separator = getAmountDecimalSeparator(decimalFormat)
            var res = text

            // replace the typed separator with the locale's one
            separator?.let {
                // ".$" matches only the final character, so only the separator just typed is
                // swapped; if no separator is returned, the text is written as typed.
                val pattern = Pattern.compile(".$")
                val matcher = pattern.matcher(res)
                res = matcher.replaceFirst(separator)
            }

            // This shadows the outer pos and puts the caret after the separator.
            val pos = res.length
            textFieldValue.value = TextFieldValue(res, TextRange(pos, pos))
            return
        }
        // zero amounts are kept as typed
        if(text.amountIsZero()) {
            val pos = text.length
            textFieldValue.value = TextFieldValue(text, TextRange(pos, pos))
            return
        }
        // These two exact strings are rejected, leaving the previous text in place.
        if (text == "0.000" || text == "0,000") {
            return
        }

        val amount = text.amountToDouble()
        // Amounts strictly above 9 999 999.99 are refused; exactly 9 999 999.99 still passes.
        val maxAmount = 9_999_999.99
        if(amount.toDouble() > maxAmount) {
            return
        }

        // If formatting throws, the keystroke is discarded instead of crashing the field.
        val result = try {
            amount.toAmount()
        } catch (_: Throwable) {
            return
        }
        // The caret always moves to the end of the reformatted text, even when the edit was made
        // in the middle.
        val caret = result.length
        textFieldValue.value = TextFieldValue(result, TextRange(caret, caret))
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart) {
        // The field only shows what onValueChange writes into the shared state, so every early
        // return in that handler leaves the old text on screen.
        BasicTextField(
            readOnly = false,
            value = textFieldValue.value,
            onValueChange = ::onValueChange,
            maxLines = 1,
            singleLine = true,
            cursorBrush = SolidColor(themeColors.onSurface),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Decimal,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = { onDone() }),
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester = focusRequester)
                .background(
                    color = themeColors.background,
                    shape = RoundedCornerShape(6.dp)
                )
                .padding(8.dp),
            textStyle = typography.title.copy(
                color = themeColors.secondaryContainer,
                fontWeight = FontWeight.Medium
            ),
            decorationBox = { innerTextField ->
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(modifier = Modifier.width(8.dp))
                    Row(
                        modifier = Modifier.weight(1f)
                    ) {
                        // The grey "0" placeholder only appears when the caller's state is empty,
                        // since the handler itself never writes an empty value.
                        if(textFieldValue.value.text.isEmpty()) {
                            Text(
                                text = "0",
                                color = themeColors.secondaryContainer,
                                style = typography.title.copy(
                                    color = themeColors.secondaryContainer,
                                    fontWeight = FontWeight.Medium
                                )
                            )
                        }
                        innerTextField()
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                    // The currency sign sits outside the editable text, so it is never parsed or
                    // formatted with the amount.
                    Text(
                        text = "₽",
                        color = themeColors.secondaryContainer,
                        style = typography.title.copy(
                            color = themeColors.secondaryContainer,
                            fontWeight = FontWeight.Medium
                        )
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                }
            }
        )
    }

    // Keyed on Unit, so it runs once when the field enters composition, after the focusRequester
    // modifier is attached.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        inputService?.showSoftwareKeyboard()
    }
}
