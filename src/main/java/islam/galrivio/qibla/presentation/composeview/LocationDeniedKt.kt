/*
 * Renders the screen shown when location access is refused: a full-height lazy column with a
 * header on top and a full-width button below it. The header comes from DrawLocationTitle, which
 * supplies the accent-tinted icon and the shared location_needed title, so this file chooses only
 * the icon and the button label. A tap passes straight to allowButtonPressed, so the caller
 * decides what happens next.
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
fun DrawLocationDenied(allowButtonPressed:()->Unit) {
    // The 100 dp top padding pushes the header down from the screen edge, and the 16 dp sides keep
    // the button off the edges.
    LazyColumn(
        Modifier
            .fillMaxSize()
            .padding(start = 16.dp, top = 100.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        item {
            DrawLocationTitle(R.drawable.ic_location_off)
        }
        item {
            var label = stringResource(R.string.allow)
            // When disabled, the button keeps white text over scrim at 40% alpha. Clicks go to
            // the caller's callback unchanged.
            AppButton(
                Modifier.fillMaxWidth(),
                label,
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
