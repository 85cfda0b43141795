/*
 * Shows the calibration animation and an explanatory text in a padded, centred column. A separate
 * image loader with a GIF-capable decoder is built so the animated drawable plays. The text comes
 * from a string resource and is styled with the app theme.
 */
package islam.galrivio.qibla.presentation.state

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil3.ImageLoader
import coil3.compose.rememberAsyncImagePainter
import coil3.gif.AnimatedImageDecoder
import coil3.gif.GifDecoder
import islam.islamapp.R
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalAppColors
import app.ui.theme.LocalTypographyHolder.localTypography as LocalAppTypography

/** The compass reports low accuracy: the calibration animation and how to calibrate. */
@Composable
fun LowAccuracyCalibrationState() {
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val context = LocalContext.current
        // Keyed on context, so the loader is built once per context and not on every
        // recomposition.
        val imageLoader = remember(context) {
            ImageLoader.Builder(context)
                .components {
                    // From API 28 the decoder based on the platform ImageDecoder is used, and
                    // older devices fall back to GifDecoder.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) add(AnimatedImageDecoder.Factory()) else add(GifDecoder.Factory())
                }
                .build()
        }
        // A null description means accessibility services skip the image, and the text below
        // carries the meaning.
        Image(painter = rememberAsyncImagePainter(R.drawable.gif_qibla_colibration, imageLoader), contentDescription = null)
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.qibla_calibration_low_accuracy_subtitle),
            color = LocalAppColors.current.textColor,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.bodyLarge
        )
    }
}
