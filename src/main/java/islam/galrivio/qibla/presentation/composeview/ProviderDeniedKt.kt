/*
 * Renders the screen shown when the location provider is off, with the same layout, padding and
 * button colours as the location-denied screen. It differs only in the gps-off icon passed to
 * DrawLocationTitle and the state_provider label on the button. The header still shows the shared
 * location_needed title. A tap is handed unchanged to the caller's allowButtonPressed.
 */
package islam.galrivio.qibla.presentation.composeview

import islam.islamapp.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalThemeColors
import app.ui.theme.LocalTypographyHolder
import components.AppButton
import buttons.ButtonType

@Composable
fun DrawProviderDenied(allowButtonPressed:()->Unit) {
    // The 100 dp top and 16 dp side and bottom padding match the location-denied screen, so
    // switching between the two screens keeps the same frame.
    LazyColumn(
        Modifier
            .fillMaxSize()
            .padding(start = 16.dp, top = 100.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        item {
            // Only the icon changes here, so the title text is the same as on the location-denied
            // screen.
            DrawLocationTitle(R.drawable.ic_gps_off)
        }
        item {

            // The label reads state_provider, but the click still goes unchanged to
            // allowButtonPressed. Disabled colours are scrim at 40% alpha with white text.
            AppButton(
                Modifier.fillMaxWidth(),
                stringResource(R.string.state_provider),
                LocalTypographyHolder.localTypography.current.button,
                colors = ButtonDefaults.buttonColors(
                    LocalThemeColors.current.scrim,
                    Color.White,
                    LocalThemeColors.current.scrim.copy(alpha = 0.4f),
                    Color.White
                ),
                type = ButtonType.Regular,
                onClick = allowButtonPressed
            )
        }
    }
}
