/*
 * Holds two stored composable row bodies for buttons. The first draws a 30 dp icon and then a
 * label, both tinted with the text color from the theme's composition local. The second draws a
 * single white label. Both labels use the theme's button text style and 4 dp of vertical padding.
 * Icon and strings are resolved from resources when composed, so a theme change recolors the first
 * lambda but leaves the second's label white.
 */
package islam.galrivio.presentation.screen.onboarding.welcome

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalAppColors
import app.ui.theme.LocalTypographyHolder.localTypography as LocalAppTypography

/**
 * Each lambda is created once when the object initializes, and callers share that instance.
 * Because they are internal vars, any code in the module can swap them out.
 */
internal object ComposableSingletons {

    /**
     * Text button content: an icon followed by a label, both tinted with the theme's text color.
     */
    internal var `lambda-1`: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(2131165620),
            contentDescription = null,
            modifier = Modifier.size(30.dp),
            tint = LocalAppColors.current.textColor
        )
        Text(
            text = stringResource(2131886249),
            modifier = Modifier.padding(top = 4.dp, bottom = 4.dp),
            color = LocalAppColors.current.textColor,
            style = LocalAppTypography.current.buttonText
        )
    }

    /**
     * Button content: a single white label.
     */
    internal var `lambda-2`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131886281),
            modifier = Modifier.padding(top = 4.dp, bottom = 4.dp),
            color = Color.White,
            style = LocalAppTypography.current.buttonText
        )
    }
}
