/*
 * Holds a reusable composable for the cancel button of the manual location selection dialog. It
 * draws a single-line label from the cancel string resource in the theme's accent color and button
 * typography, read from composition locals at render time.
 */
package islam.galrivio.manuallocationselection.presentation.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import islam.islamapp.R
import app.ui.theme.ThemeColorsDefaults.localThemeColors
import app.ui.theme.LocalTypographyHolder.localTypography

internal object DialogButtonLambdas {

    // Content of the dialog's cancel button
    val lambda1: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.cancel),
            color = localThemeColors.current.accent,
            maxLines = 1,
            style = localTypography.current.button,
        )
    }
}
