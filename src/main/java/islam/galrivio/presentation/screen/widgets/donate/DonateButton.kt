/*
 * Renders a small pill-shaped button that opens the payment screen and sends an analytics event
 * when it enters composition. The public composable picks a container color from the system
 * dark-theme setting and then lays out an icon, an 8dp gap and a one-line label. The two private
 * helpers both use the theme's scrim color, for the icon tint and for the text, so the icon and
 * label always match.
 */
package islam.galrivio.presentation.screen.widgets.donate

import analytics.showDonateWidgetEvent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.compose.material3.Button as ButtonComposable
import ui.resolveTextStyle
import app.ui.theme.LocalThemeHolder
import app.ui.theme.ShapeDefaults
import app.ui.theme.ThemeColorsDefaults
import islam.galrivio.presentation.navigation.PaymentScreen

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DrawDonateButton(navController: NavController) {
    // Because the key is Unit, the event fires once each time the button enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        showDonateWidgetEvent()
    }
    // This is read again on each recomposition, so switching the system theme swaps the container
    // color without any extra state.
    val backgroundColor =
        Color(if (isSystemInDarkTheme()) 0xFF2C492C else 0xFFC3E2D5)
    // Minimum interactive size enforcement is off, and defaultMinSize(1.dp, 1.dp) is set below.
    // Together they let the button shrink to its content plus 8dp horizontal and 4dp vertical
    // padding instead of growing to the Material touch-target minimum.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        ButtonComposable(
            onClick = { navController.navigate(PaymentScreen.route) },
            modifier = Modifier.wrapContentSize().defaultMinSize(1.dp, 1.dp), shape = ShapeDefaults.fullRoundedShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = backgroundColor
            ),
            contentPadding = PaddingValues(start = 8.dp, end = 8.dp, top = 4.dp, bottom = 4.dp)
        ) {
            DrawIcon()
            Spacer(modifier = Modifier.width(8.dp))
            DrawLabel()
        }
    }
}

@Composable
private fun DrawIcon() {
    // The content description is null, so the icon is skipped by accessibility services and the
    // label next to it carries the meaning.
    Icon(painter = painterResource(id = 2131165586), contentDescription = null,
        modifier = Modifier.size(16.dp), tint = ThemeColorsDefaults.localThemeColors.current.scrim
    )
}

@Composable
private fun DrawLabel() {
    val appIcons = LocalThemeHolder.localIcons.current
    // The label style is resolved from the theme holder's appIcons.title.medium, so the text
    // follows the current theme and not a fixed typography.
    val titleTypography = resolveTextStyle(appIcons.title.medium)
    Text(
        text = stringResource(id = islam.islamapp.R.string._action_donate), modifier = Modifier.padding(0.dp),
        color = ThemeColorsDefaults.localThemeColors.current.scrim, maxLines = 1, style = titleTypography
    )
}
