/*
 * Draws the location-denied prompt as two columns emitted straight into the caller's column: a
 * centred text block, then the two full-width buttons. Because the function extends ColumnScope,
 * the caller's arrangement decides how these two blocks are spaced. Colours and text styles come
 * from the theme's composition locals.
 */
package location2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalTypographyHolder.localTypography
import app.ui.theme.ThemeColorsDefaults.localThemeColors
import components.AppButton
import islam.islamapp.R

/**
 * The prompt shown while location can't be used: the no-access icon, the "Location" heading and
 * [message], then a button labelled [buttonText] that runs [onClick] and "Select manually", which
 * runs [onSkipClick]. (Source form of the compiled LocationDeniedScreen.)
 */
@Composable
fun ColumnScope.DrawLocationDenied(message: Int, buttonText: Int, onClick: () -> Unit, onSkipClick: () -> Unit) {
    val colors = localThemeColors.current
    val typography = localTypography.current
    // The outer column keeps the icon, heading and message together as one block in the caller's
    // layout.
    Column(Modifier.fillMaxWidth(), Arrangement.Top, Alignment.CenterHorizontally) {
        // The heading's 16 dp top padding, not a spacer, separates it from the icon.
        Column(Modifier.fillMaxWidth(), Arrangement.Top, Alignment.CenterHorizontally) {
            Icon(painterResource(R.drawable.icon_no_access_location), contentDescription = null, tint = colors.icon)
            Text(
                text = stringResource(R.string.location),
                modifier = Modifier.padding(top = 16.dp),
                color = colors.textColor,
                textAlign = TextAlign.Center,
                style = typography.titleStyle,
            )
        }
        // message and buttonText must be string resource ids, since each one goes through
        // stringResource.
        Text(
            text = stringResource(message),
            modifier = Modifier.padding(top = 8.dp),
            color = colors.textColor,
            textAlign = TextAlign.Center,
            style = typography.bodyStyle,
        )
    }
    // The buttons form a separate block, so the caller's arrangement can place them apart from the
    // text.
    Column(Modifier.fillMaxWidth(), Arrangement.Top, Alignment.CenterHorizontally) {
        AppButton(modifier = Modifier.fillMaxWidth(), text = stringResource(buttonText), textStyle = typography.buttonStyle, onClick = onClick)
        Spacer(Modifier.height(8.dp))
        // This button swaps the usual roles: the surface colour is its background and the button
        // background colour is its text. That sets it apart from the first button.
        AppButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.select_manually),
            textStyle = typography.buttonStyle,
            colors = ButtonDefaults.buttonColors(containerColor = colors.surface, contentColor = colors.buttonBackground),
            onClick = onSkipClick,
        )
    }
}
