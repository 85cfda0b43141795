/*
 * Draws a full-screen view over a caller-supplied bitmap. The image is cropped to fill the screen
 * and dimmed by a black layer, and white content sits on top. An outer column divides the height
 * between a top group (branding island, title, large time, optional extra text) and a Stop button
 * pinned to the bottom. Tapping that button only runs the caller's finish callback.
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
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DecimalStyle
import java.util.Locale
import ru.galrivio.prayertimes.R
import ru.galrivio.prayertimes.internal.presentation.composeview.DrawIslandWithBranding
import app.ui.theme.AppFontFamily

/**
 * Full-screen content over a background image (cropped to fill), under a black overlay: the
 * branding island, title, the time in large digits, an optional additional text and a Stop button
 * at the bottom. The same layout as DrawLockScreenWithoutBackground, in white.
 */
@Composable
fun DrawLockScreenWithBackground(
    @DrawableRes prayerIconRes: Int?,
    title: String,
    additionalText: String?,
    background: ImageBitmap,
    time: ZonedDateTime,
    finish: () -> Unit
) {
    // The bitmap is painted as this box's own background. It is cropped to cover the whole screen
    // while keeping its aspect ratio, so its edges may be cut off.
    Box(modifier = Modifier.fillMaxSize().paint(BitmapPainter(background), contentScale = ContentScale.Crop)) {
        // A 40% black layer over the image keeps the white text readable even on light pictures.
        Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f))) {
            // SpaceBetween with two children puts the content group at the top and the Stop button
            // at the bottom. systemBarsPadding keeps both clear of the status and navigation bars.
            Column(
                verticalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier.fillMaxSize().systemBarsPadding()
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, top = 16.dp)
                ) {
                    // Together with the column's 16dp top padding, this places the island 32dp
                    // below the system bar area.
                    Spacer(modifier = Modifier.height(16.dp))
                    DrawIslandWithBranding(
                        containerColor = Color.White.copy(alpha = 0.26f),
                        contentColor = Color.White,
                        iconRes = prayerIconRes
                    )
                    // A fixed gap separates the island from the title. The title is centered and
                    // wraps onto more lines when it is long.
                    Spacer(modifier = Modifier.height(74.dp))
                    Text(
                        text = title,
                        fontSize = 28.sp,
                        color = Color.White,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppFontFamily,
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // "H:mm" is a 24-hour clock without a leading zero on the hour, in the default
                    // locale's digits.
                    val timeFormatter = DateTimeFormatter.ofPattern("H:mm").withDecimalStyle(
                        DecimalStyle.of(Locale.getDefault())
                    )
                    // The time is formatted in its own zone, not the device's. For example, 07:05
                    // in that zone renders as 7:05.
                    Text(
                        text = time.format(timeFormatter),
                        fontSize = 108.sp,
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFontFamily
                    )
                    // When additionalText is null, both spacers are skipped as well, so the top
                    // group ends right under the time. Otherwise the text gets 16dp above and
                    // below it.
                    if (additionalText != null) {
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            text = additionalText,
                            fontSize = 22.sp,
                            color = Color.White,
                            fontWeight = FontWeight.Medium,
                            fontFamily = AppFontFamily,
                            textAlign = TextAlign.Center
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
                // This box fills the width and aligns its child to the bottom center. The button
                // therefore sits horizontally centered, 24dp above the bottom of the padded area.
                Box(
                    contentAlignment = Alignment.BottomCenter,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 24.dp)
                ) {
                    // RoundedCornerShape(25) rounds each corner by 25 percent of the shorter side,
                    // and the text's 16dp padding sets the button's size. A tap only calls finish,
                    // so closing the screen is left to the caller.
                    Surface(
                        onClick = { finish() },
                        shape = RoundedCornerShape(25),
                        color = Color.White.copy(alpha = 0.26f)
                    ) {
                        Text(
                            text = stringResource(R.string.stop),
                            modifier = Modifier.padding(16.dp),
                            color = Color.White,
                            fontSize = 18.sp
                        )
                    }
                }
            }
        }
    }
}
