/*
 * Provides a themed one-line search field whose text lives in remembered state inside the
 * composable, not with the caller. The field displays that state. Typing and the keyboard's search
 * action both pass through SearchFieldLambda along with the state, and the clear icon resets the
 * state and notifies the caller. Colours, text style and shape come from the app theme's
 * composition locals.
 */
package textfield

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import app.search.SearchFieldLambda
import app.ui.theme.LocalTypographyHolder
import app.ui.theme.ShapeDefaults
import app.ui.theme.ThemeColorsDefaults

/**
 * A one-line search field that keeps its own text. Each edit goes to [onValueChange], the
 * keyboard's search key hands the text to [onSearch], and the clear button (shown while there is
 * text) empties the field and calls [onClear].
 */
@Composable
fun GnomonTextField(
    modifier: Modifier,
    hint: String,
    onValueChange: (String) -> Unit,
    onSearch: (String) -> Unit,
    onClear: () -> Unit
) {
    // The state is remembered across recompositions, so the text survives redraws. It starts empty
    // each time the field enters composition, and no parameter lets the caller preset it.
    val text = remember { mutableStateOf("") }
    val colors = ThemeColorsDefaults.localThemeColors.current
    TextField(
        value = text.value,
        onValueChange = SearchFieldLambda(onValueChange, text, 1),
        modifier = modifier,
        textStyle = LocalTypographyHolder.localTypography.current.body,
        placeholder = { Text(text = hint, color = colors.secondaryText) },
        trailingIcon = if (text.value.isEmpty()) null else {
            {
                // Clearing writes the state first, which removes this icon on the next
                // recomposition because trailingIcon is null for empty text. onClear then runs;
                // onValueChange is not called here.
                IconButton(onClick = {
                    text.value = ""
                    onClear()
                }) {
                    Icon(Icons.Filled.Clear, contentDescription = null, tint = colors.iconTint)
                }
            }
        },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = SearchFieldLambda(onSearch, text, 0)),
        shape = ShapeDefaults.smallShape,
        colors = TextFieldDefaults.colors(
            focusedTextColor = colors.textPrimary,
            unfocusedTextColor = colors.textPrimary,
            focusedContainerColor = colors.background,
            unfocusedContainerColor = colors.background,
            cursorColor = colors.accent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent
        )
    )
}
