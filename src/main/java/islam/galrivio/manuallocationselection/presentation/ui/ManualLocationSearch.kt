/*
 * Shows the searching notice as secondary-coloured body text, padded 16 dp at the sides and 20 dp
 * at the top.
 */
package islam.galrivio.manuallocationselection.presentation.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalTypographyHolder.localTypography
import app.ui.theme.ThemeColorsDefaults.localThemeColors
import islam.islamapp.R

/** Shown while a search runs. */
@Composable
fun LoadingState() {
    Text(
        text = stringResource(R.string.manual_location_selection_search_active),
        modifier = Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp),
        color = localThemeColors.current.secondaryContainer,
        style = localTypography.current.bodyStyle,
    )
}
