/*
 * Shows a full-screen confirmation after a widget is added. The top area holds an illustration
 * picked by widget type, and the bottom panel holds two lines of text and a close button. Colors
 * and text styles come from composition locals, so this must be composed inside the app's theme
 * providers. Closing only calls dismiss, and the caller decides what dismissal does.
 */
package islam.galrivio.appwidgets.presentation.selection.composeview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import islam.islamapp.R
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalThemeColors
import app.ui.theme.LocalThemeHolder
import app.util.AppUtils.ClickableButton
import widget.AppWidgetAction

@Composable
fun DrawWidgetSelectionSuccessDialog(dismiss: () -> Unit, appWidgetAction: AppWidgetAction) {
    // Both theme lookups happen during composition, so a change to either provider recomposes this
    // dialog.
    val themeColors = LocalThemeColors.current
    val themeHolder = LocalThemeHolder.localIcons.current
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // The weighted box gets the height left over after the unweighted bottom panel is
        // measured. Bottom-centre alignment keeps the illustration against the panel.
        Box(
            Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(themeColors.surface), contentAlignment = Alignment.BottomCenter
        ) {
            // Used as an expression, this when must cover every AppWidgetAction, so a new enum
            // value will not compile until it is given an illustration here.
            val image = when (appWidgetAction) {
                AppWidgetAction.PRAYERS_AND_NEXT_PRAYER -> R.drawable.widget_prayers_and_next_prayer_illustration
                AppWidgetAction.NEXT_PRAYER -> R.drawable.widget_next_prayer_illustration
            }
            // A null contentDescription marks the image as decorative, so accessibility services
            // skip it.
            Image(
                painterResource(image),
                contentDescription = null,
                modifier = Modifier.padding(
                    top = 16.dp
                ),
            )
        }
        // This panel has no weight, so it takes only the height its content needs: 40 + 8 + 40 +
        // 24 dp of spacers plus the texts and the button.
        Column(
            Modifier
                .fillMaxWidth()
                .background(themeColors.onPrimary), horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(40.dp))
            Text(
                stringResource(R.string.widget_added),
                style = themeHolder.body.medium,
                color = themeColors.secondaryContainer
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                stringResource(R.string.it_can_be_found_on_the_main_screen),
                style = themeHolder.label.large,
                color = themeColors.secondaryContainer
            )
            Spacer(modifier = Modifier.height(40.dp))
            // The click handler only forwards to dismiss and holds no state of its own.
            ClickableButton(
                text = stringResource(R.string.close),
                onClick = { dismiss() }
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
