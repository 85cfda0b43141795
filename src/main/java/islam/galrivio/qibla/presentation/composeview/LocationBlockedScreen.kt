/*
 * Draws a full-screen lazy column with a title block on top and a full-width allow button below
 * it. The screen holds no state: the title content comes from LocationTitleOneLambda, and a button
 * press goes straight to the caller's callback.
 */
package islam.galrivio.qibla.presentation.composeview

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
import buttons.ButtonType
import islam.islamapp.R
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalThemeColors
import app.ui.theme.LocalTypographyHolder.localTypography as LocalTypography
import components.AppButton

/**
 * The caller decides what pressing allow does; this composable only passes the callback on as the
 * button's onClick.
 */
@Composable
fun DrawLocationBlocked(allowInSettingsButtonPressed: () -> Unit) {
    // With fillMaxSize and SpaceBetween, the two items sit at opposite ends of the padded area
    // whenever they fit without scrolling.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 16.dp, top = 100.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        item(content = LocationTitleOneLambda.content)

        item {
            // The disabled colors reuse the theme scrim at 40% alpha, with white text in both the
            // enabled and disabled states.
            AppButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.allow),
                textStyle = LocalTypography.current.button,
                colors = ButtonDefaults.buttonColors(
                    containerColor = LocalThemeColors.current.scrim,
                    contentColor = Color.White,
                    disabledContainerColor = LocalThemeColors.current.scrim.copy(alpha = 0.4f),
                    disabledContentColor = Color.White
                ),
                type = ButtonType.Primary,
                onClick = allowInSettingsButtonPressed
            )
        }
    }
}
