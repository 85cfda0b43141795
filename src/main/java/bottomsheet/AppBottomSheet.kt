/*
 * Wraps this package's ModalBottomSheet with a centred, tappable title taken from a SheetHeader,
 * and places the caller's column content beneath it. The title's color and style come from the
 * current theme locals, and the sheet shape from the wrapper.
 */
package bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalTypographyHolder
import app.ui.theme.ThemeColorsDefaults
import sheet.SheetHeader

/** The app's bottom sheet with [header] above [content]; a tap on the header runs its action. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBottomSheet(
    onDismissRequest: () -> Unit,
    sheetState: SheetState,
    containerColor: Color,
    header: SheetHeader,
    content: @Composable ColumnScope.() -> Unit
) {
    // This resolves to the wrapper in this package, not Material's, so the rounded top shape
    // applies here too.
    ModalBottomSheet(onDismissRequest, sheetState, containerColor) {
        // clickable comes before padding, so the 16dp padding lies inside the tap area and the
        // whole full-width strip reacts.
        Text(
            text = header.title,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = header.action.click)
                .padding(16.dp),
            color = ThemeColorsDefaults.localThemeColors.current.textPrimary,
            style = LocalTypographyHolder.localTypography.current.subtitle,
            textAlign = TextAlign.Center
        )
        // The content runs in the same ColumnScope, directly below the title.
        content()
    }
}
