/*
 * Draws the header shared by both denied screens: the caller's drawable as an icon tinted with the
 * theme accent, then the location_needed string centred below it in the title style. Only the icon
 * varies by caller, so every screen that uses this header shows the same title text.
 */
package islam.galrivio.qibla.presentation.composeview

import islam.islamapp.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material.Icon
import androidx.compose.material.Text
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalThemeColors
import app.ui.theme.LocalTypographyHolder

@Composable
fun DrawLocationTitle(
    res:Int
) {
    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,

        ) {
        Icon(
            painterResource(res), null,
            tint = LocalThemeColors.current.accent
        )


        var title = stringResource(R.string.location_needed)
        // The 16 dp top padding is the only gap between icon and title, since the column adds no
        // spacing of its own.
        Text(title, modifier = Modifier.padding(top = 16.dp),
            color = LocalThemeColors.current.textColor,
            textAlign = TextAlign.Center,
            style = LocalTypographyHolder.localTypography.current.title
        )
    }
}
