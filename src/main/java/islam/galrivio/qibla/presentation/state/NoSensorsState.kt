/*
 * Shows a centred message, in the theme's text colour and title style, in place of the Qibla
 * compass when the device lacks the needed sensors.
 */
package islam.galrivio.qibla.presentation.state

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import islam.islamapp.R
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalAppColors
import app.ui.theme.LocalTypographyHolder.localTypography as LocalAppTypography

/** The device lacks the accelerometer or the magnetometer, so no compass can be shown. */
@Composable
fun NoSensorsState() {
    // Filling the space and centring keeps the message in the middle of whatever area the caller
    // gives, with 16 dp kept clear at the edges.
    Box(modifier = Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.Center) {
        // TextAlign.Center centres each wrapped line, while the Box only centres the text block as
        // a whole.
        Text(
            text = stringResource(R.string.qibla_no_sensors),
            color = LocalAppColors.current.textColor,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.title
        )
    }
}
