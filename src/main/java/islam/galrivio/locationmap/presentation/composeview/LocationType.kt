/*
 * Shows a card pinned to the bottom of its Box that tells the user how the location is obtained.
 * The card shows one of two private rows, chosen by automaticUpdateLocations: either a plain
 * foreground row or a manual row that ends in a Change button. openDialog is only passed through
 * to that button, so it can only fire in manual mode. Both rows use the shared LocationIcon and
 * LocationLabel helpers for their icon and text.
 */
package islam.galrivio.locationmap.presentation.composeview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.ButtonType
import components.AppButton
import components.AppDivider
import islam.islamapp.R
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalThemeColors

/**
 * The BoxScope receiver supplies align. onClick is null, so the outer card takes no taps and
 * only the Change button reacts.
 */
@Composable
fun BoxScope.DrawLocationType(
    automaticUpdateLocations: Boolean,
    openDialog: () -> Unit
) = DrawCardView(
    modifier = Modifier
        .align(Alignment.BottomCenter)
        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
    backgroundColor = LocalThemeColors.current.background,
    onClick = null,
) {
    // When automaticUpdateLocations is true, openDialog is never used, so this card offers no way
    // to change the method.
    when {
        automaticUpdateLocations -> LocationTypeForeground()
        else -> {
            LocationTypeManually(openDialog)
        }
    }
}

/**
 * Row padded 16dp on all sides: icon, 8dp gap, then a label filling the remaining width. It has no
 * interactive element.
 */
@Composable
private fun LocationTypeForeground() = Row(
    modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp),
    verticalAlignment = Alignment.CenterVertically
) {
    LocationIcon(R.drawable.ic_location_foreground)
    Spacer(modifier = Modifier.width(8.dp))
    Column(
        modifier = Modifier.fillMaxWidth(),
        content = { LocationLabel(text = R.string.location_getting_method_foreground) }
    )
}

/**
 * The opt-in is needed because LocalMinimumInteractiveComponentEnforcement is experimental in
 * Material3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LocationTypeManually(openDialog: () -> Unit) = Row(
    modifier = Modifier
        .fillMaxWidth()
        .padding(
            start = 16.dp,
            top = 16.dp,
            bottom = 4.dp
        ),
    verticalAlignment = Alignment.CenterVertically
) {
    LocationIcon(R.drawable.ic_location_manually)
    Spacer(Modifier.width(8.dp))
    // The row has no end padding, so the label carries its own 16dp end padding while the divider
    // runs to the card's edge.
    Column(
        modifier = Modifier.fillMaxWidth(),
        content = {
            LocationLabel(
                modifier = Modifier.padding(end = 16.dp),
                text = R.string.location_getting_method_manually
            )
            Spacer(modifier = Modifier.height(8.dp))
            AppDivider(modifier = Modifier.fillMaxWidth(), color = LocalThemeColors.current.outline)
            Spacer(modifier = Modifier.height(4.dp))
            CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                // With minimum interactive enforcement switched off, the button keeps its content
                // size instead of being grown to the 48dp touch target. The -16dp offset only
                // moves where it is drawn and leaves its layout slot unchanged. Disabled content
                // uses the accent colour at 40% alpha.
                AppButton(
                    modifier = Modifier
                        .wrapContentWidth()
                        .offset(x = (-16).dp),
                    text = stringResource(id = R.string.change),
                    colors = ButtonDefaults.textButtonColors(
                        containerColor = Color.Transparent,
                        contentColor = LocalThemeColors.current.accent,
                        disabledContainerColor = Color.Transparent,
                        disabledContentColor = LocalThemeColors.current.accent.copy(alpha = 0.4f)
                    ),
                    type = ButtonType.Text,
                    onClick = openDialog
                )
            }
        }
    )
}
