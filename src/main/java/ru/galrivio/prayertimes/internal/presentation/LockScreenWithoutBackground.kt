/*
 * Draws a full-screen prayer-time lock view on a plain theme-colored background. The outer Column
 * uses SpaceBetween to split the screen into two parts. The top part stacks the branding island,
 * the title, the large clock time and an optional extra line. The bottom part holds a button that
 * only calls the caller's finish callback. All colors come from the current theme colors, so
 * callers pass only content and the close action.
 */
package ru.galrivio.prayertimes.internal.presentation

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DecimalStyle
import java.util.Locale
import ru.galrivio.prayertimes.internal.presentation.composeview.DrawIslandWithBranding
import app.ui.theme.AppFontFamily
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalThemeColors

/**
 * prayerIconRes goes to the island unchanged, and null leaves only the app label there. finish
 * runs on every tap of the button, with no guard against repeated taps.
 */
@Composable
fun DrawLockScreenWithoutBackground(
    @DrawableRes prayerIconRes: Int?,
    title: String,
    additionalText: String?,
    time: ZonedDateTime,
    finish: () -> Unit
) {
    val colors = LocalThemeColors.current
    // systemBarsPadding comes after background, so the primary color still fills the area behind
    // the status and navigation bars while the children stay clear of them.
    Column(
        verticalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier
            .fillMaxSize()
            .background(colors.primary)
            .systemBarsPadding()
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 16.dp)
        ) {
            Spacer(modifier = Modifier.height(16.dp))

            DrawIslandWithBranding(
                containerColor = colors.secondary,
                contentColor = colors.accent,
                iconRes = prayerIconRes
            )

            Spacer(modifier = Modifier.height(74.dp))

            Text(
                text = title,
                fontSize = 28.sp,
                color = colors.textColor,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFontFamily,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(4.dp))

            // H:mm gives a 24-hour hour with no leading zero and two-digit minutes, so 05:07 shows
            // as 5:07 and 17:07 as 17:07. The decimal style uses the default locale's digit
            // characters. The time is formatted in the zone held by the ZonedDateTime, not in the
            // device zone.
            val timeFormatter = DateTimeFormatter.ofPattern("H:mm").withDecimalStyle(
                DecimalStyle.of(Locale.getDefault())
            )

            Text(
                text = time.format(timeFormatter),
                fontSize = 108.sp,
                color = colors.textColor,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFontFamily
            )

            // When additionalText is null, both spacers around it are skipped as well.
            if (additionalText != null) {
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = additionalText,
                    fontSize = 22.sp,
                    color = colors.secondaryText,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFontFamily,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.height(16.dp))

            }

        }

        // Button at the bottom that closes the screen
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 24.dp)
        ) {
            // RoundedCornerShape(25) rounds each corner by 25 percent of the shorter side, which
            // gives a softened rectangle rather than a pill.
            Surface(
                onClick = { finish() },
                shape = RoundedCornerShape(25),
                color = colors.accent
            ) {
                // Uses the platform's localized OK string, so the app needs no string resource of
                // its own.
                Text(
                    text = stringResource(android.R.string.ok),
                    modifier = Modifier.padding(horizontal = 32.dp, vertical = 12.dp)
                )
            }
        }
    }
}
