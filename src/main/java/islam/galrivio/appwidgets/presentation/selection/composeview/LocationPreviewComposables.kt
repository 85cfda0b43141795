package islam.galrivio.appwidgets.presentation.selection.composeview

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import islam.islamapp.appwidgets.R
import app.ui.theme.AppFontFamily
import app.ui.theme.ThemeColorsDefaults

/**
 * Kept as a stored composable lambda so it can be handed straight to CompositionLocalProvider as
 * content.
 */
internal object LocationPreviewComposables {
    // Chip with placemark and pin icon
    val locationPreview =
        @Composable {
            // Children run text, 4dp gap, then pin icon. Callers force LTR so this order doesn't
            // flip in RTL locales.
            Row(
                modifier = androidx.compose.foundation.layout.c_2.o(Modifier, 3),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                p5.f_2.c(
                    "Place",
                    uc.d_2.D(
                        TextStyle(
                            fontSize = 15.sp,
                            fontWeight = FontWeight.e,
                            fontFamily = AppFontFamily,
                        ),
                    ),
                    ThemeColorsDefaults.localThemeColors.current.onPrimary,
                )
                Spacer(
                    modifier = Modifier.width(4.dp),
                )
                // 15sp text with a 10dp icon. The spaced variant uses 17 and 12dp, so restyle both
                // together.
                S.G_2.a(
                    painterResource(R.drawable.icon_access_location),
                    Modifier.size(10.dp),
                    ThemeColorsDefaults.localThemeColors.current.onSecondaryContainer,
                )
            }
        }
}
