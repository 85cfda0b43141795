/*
 * Shows the payment-success confirmation as a centered column: a check icon, a title and a
 * centered subtitle, separated by 16 dp and 8 dp spacers. The texts come from string resources and
 * take their color and type styles from the theme locals, so they follow the current theme.
 */
package app.payment.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalThemeColors
import app.ui.theme.LocalTypographyHolder.localTypography as MaterialTypography
import islam.islamapp.R

@Composable
fun PaymentSuccessView() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        Icon()

        Spacer(modifier = Modifier.height(16.dp))

        Title()

        Spacer(modifier = Modifier.height(8.dp))

        Subtitle()
    }
}

// region components
@Composable
private fun Icon() {
    // Called by its full name because the private Icon in this file owns the short name and
    // material3 Icon is not imported. The null contentDescription marks the icon as decorative for
    // accessibility, and its red tint is fixed rather than themed.
    androidx.compose.material3.Icon(
        painter = painterResource(R.drawable.ic_check_curcle),
        modifier = Modifier.size(100.dp),
        contentDescription = null,
        tint = Color(0xFFF62E2E),
    )
}

@Composable
fun Title() {
    Text(
        text = stringResource(R.string.payment_success_title),
        color = LocalThemeColors.current.textColor,
        style = MaterialTypography.current.bodyLarge
            .copy(fontWeight = FontWeight.Medium),
    )
}

@Composable
fun Subtitle() {
    Text(
        text = stringResource(R.string.payment_success_subtitle),
        color = LocalThemeColors.current.textColor,
        textAlign = TextAlign.Center,
        style = MaterialTypography.current.titleSmall,
    )
}
// endregion
