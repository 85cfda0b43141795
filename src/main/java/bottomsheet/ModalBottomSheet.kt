/*
 * Wraps Material 3's ModalBottomSheet so every caller gets the theme's top-rounded shape. The
 * sheet state defaults to a freshly remembered one, and the container color defaults to the theme
 * background.
 */
package bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.ShapeDefaults
import app.ui.theme.ThemeColorsDefaults

/** The app's bottom sheet: Material's modal sheet with rounded top corners. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalBottomSheet(
    onDismissRequest: () -> Unit,
    sheetState: SheetState = rememberModalBottomSheetState(),
    containerColor: Color = ThemeColorsDefaults.localThemeColors.current.background,
    content: @Composable ColumnScope.() -> Unit
) {
    // The call is fully qualified because this function has the same name; an unqualified call
    // would resolve to this wrapper instead.
    androidx.compose.material3.ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        shape = ShapeDefaults.topRoundedShape,
        containerColor = containerColor,
        content = content
    )
}
