/*
 * Draws a rotating qibla compass image with a warning panel laid over it, picked by the view
 * model's extra state. ShowQibla stacks both in one padded Box. Qibla reads rotateQibla on each
 * composition and tints the image while the angle is near zero. It also vibrates on entering that
 * range, tracking the previous result in the saved flag wasRight. WarningsState chooses a panel
 * for each variant and starts one-time effects through LaunchedEffect.
 */
package islam.galrivio.qibla.presentation.state

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil3.ImageLoader
import coil3.compose.rememberAsyncImagePainter
import coil3.gif.AnimatedImageDecoder
import coil3.gif.GifDecoder
import islam.islamapp.R
import islam.galrivio.qibla.presentation.QiblaViewModel
import choice.Variant as ExtraQiblaState
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalAppColors
import app.ui.theme.LocalTypographyHolder.localTypography as LocalAppTypography
import vibration.Vibrator

@Composable
fun ShowQibla(viewModel: QiblaViewModel, vibrate: Vibrator) {
    // TopStart only positions children that set no alignment of their own; the warning panel
    // aligns itself to BottomCenter.
    Box(modifier = Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.TopStart) {
        Qibla(viewModel, vibrate)
        // Composed after Qibla, so the warning panel draws on top of the compass image.
        WarningsState(viewModel = viewModel, vibrate = vibrate)
    }
}

@Composable
private fun Qibla(viewModel: QiblaViewModel, vibrate: Vibrator) {
    // A null rotation skips the whole compass, including the vibration bookkeeping below.
    viewModel.rotateQibla.value?.let { angle ->
        val wasRight = rememberSaveable { mutableStateOf(false) }
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            val (image) = createRefs()
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(image, ConstrainAsBlock),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.image_qibla),
                    contentDescription = null,
                    modifier = Modifier
                        .width(240.dp)
                        .height(240.dp)
                        .rotate(angle)
                        .wrapContentSize(),
                    colorFilter = if (qiblaShowsIsRight(angle)) {
                        ColorFilter.tint(LocalAppColors.current.accent, BlendMode.SrcIn)
                    } else {
                        null
                    }
                )
            }
        }
        // Vibrate once when the needle enters the qibla range
        if (qiblaShowsIsRight(angle)) {
            // Vibrates only when the angle moves from outside the range to inside it, where the
            // range is strictly between -5 and 5. For example, angles 7, 3, 2 on successive
            // compositions vibrate once, at 3. Angles 2, 6, 4 vibrate again at 4, while exactly 5
            // or -5 counts as outside.
            if (!wasRight.value) vibrate.call(5)
            wasRight.value = true
        } else {
            wasRight.value = false
        }
    }
}

@Composable
private fun BoxScope.WarningsState(viewModel: QiblaViewModel, vibrate: Vibrator) {
    // Each branch is a separate call site. Its LaunchedEffect(Unit) runs once when that branch
    // enters composition and is cancelled when the variant changes, so returning to a variant
    // later runs its effect again.
    when (viewModel.extraQiblaState.value) {
        ExtraQiblaState.VariantFirst -> {
            Warning(image = R.drawable.gif_qibla_colibration, text = R.string.qibla_calibration_low_accuracy_subtitle)
            LaunchedEffect(Unit) {
                // startTimer runs before the vibration, inside the same coroutine.
                viewModel.startTimer()
                vibrate.call(0)
            }
        }

        ExtraQiblaState.VariantSecond -> {
            Warning(text = R.string.qibla_magnetic_field)
            LaunchedEffect(Unit) { vibrate.call(0) }
        }

        ExtraQiblaState.VariantThird -> {
            Warning(text = R.string.qibla_smooth_attitude)
            LaunchedEffect(Unit) { vibrate.call(0) }
        }

        // This variant shows no panel and only vibrates.
        ExtraQiblaState.VariantFourth -> {
            LaunchedEffect(Unit) { vibrate.call(0) }
        }
    }
}

/**
 * Panel pinned to the bottom of the enclosing Box over a half-transparent background. The optional
 * image and subtitle sit above the main text, each followed by an 8dp spacer.
 */
@Composable
private fun BoxScope.Warning(image: Int? = null, subtitle: Int? = null, text: Int) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.BottomCenter)
            .background(LocalAppColors.current.background.copy(alpha = 0.5f)),
        contentAlignment = Alignment.TopStart
    ) {
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            image?.let {
                val context = LocalContext.current
                // On API 28 and above the loader decodes animations with AnimatedImageDecoder,
                // which uses the platform ImageDecoder. Older devices fall back to GifDecoder, so
                // the animated drawable plays on both.
                val imageLoader = ImageLoader.Builder(context)
                    .components {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            add(AnimatedImageDecoder.Factory())
                        } else {
                            add(GifDecoder.Factory())
                        }
                    }
                    .build()
                // The drawable resource id itself is passed as the image model.
                Image(
                    painter = rememberAsyncImagePainter(it, imageLoader),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
            subtitle?.let {
                Text(
                    text = stringResource(id = it),
                    color = LocalAppColors.current.textColor,
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.bodyLarge
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
            Text(
                text = stringResource(id = text),
                color = LocalAppColors.current.textColor,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.bodyMedium
            )
        }
    }
}

// True while the angle lies strictly within 5 degrees of the qibla direction
private fun qiblaShowsIsRight(angle: Float): Boolean = 0f > angle - 5 && 0f < angle + 5
