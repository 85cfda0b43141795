/*
 * Holds three shared composable lambdas meant as button contents inside a RowScope. Each shows one
 * string resource styled with the app's button typography. The first adds 4 dp of top and bottom
 * padding with white text, the second is white text without padding, and the third takes its color
 * from the theme's primary color.
 */
package islam.galrivio.presentation.screen.donationsubscription

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import islam.islamapp.R
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalAppColors
import app.ui.theme.LocalTypographyHolder.localTypography as LocalAppTypography

internal object ButtonSingletons {
    /**
     * The text color here and in lambda-2 is fixed to white, so it does not follow the theme the
     * way lambda-3 does.
     */
    @Suppress("ktlint:standard:property-naming")
    val `lambda-1`: @Composable RowScope.() -> Unit = {
        val text = stringResource(id = R.string.liveness_retry_button)
        Text(
            text = text,
            modifier = Modifier.padding(top = 4.dp, bottom = 4.dp),
            color = Color.White,
            style = LocalAppTypography.current.button,
        )
    }

    @Suppress("ktlint:standard:property-naming")
    val `lambda-2`: @Composable RowScope.() -> Unit = {
        val text = stringResource(id = R.string.plain_button_text)
        Text(
            text = text,
            color = Color.White,
            style = LocalAppTypography.current.button,
        )
    }

    @Suppress("ktlint:standard:property-naming")
    val `lambda-3`: @Composable RowScope.() -> Unit = {
        val text = stringResource(id = R.string.cancel)
        Text(
            text = text,
            color = LocalAppColors.current.primary,
            style = LocalAppTypography.current.button,
        )
    }
}
