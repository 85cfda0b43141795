/*
 * Supplies the stop-helping label as a stored composable lambda, passed as content to the
 * TextButton in SubscriptionView's StopHelpingButton.
 */
package islam.galrivio.presentation.screen.donationsubscription.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import islam.islamapp.R
import app.ui.theme.LocalTypographyHolder
import app.ui.theme.ThemeColorsDefaults

internal object TextButtonLambdas {
    /**
     * Uses the theme's accent colour, since a TextButton draws no filled background behind its
     * text; the 4.dp padding adds to the button's own content padding.
     */
    internal val lambda1: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.stop_helping),
            modifier = Modifier.padding(top = 4.dp, bottom = 4.dp),
            color = ThemeColorsDefaults.localThemeColors.current.accent,
            style = LocalTypographyHolder.localTypography.current.button
        )
    }
}
