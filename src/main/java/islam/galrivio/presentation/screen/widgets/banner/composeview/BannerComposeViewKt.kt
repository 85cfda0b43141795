/*
 * Draws one banner as a full-width remote image and, when the banner's canBeHide flag is true, a
 * close icon in its top-right corner. A tap on the image calls pressedOnBanner and a tap on the
 * icon calls pressedOnCloseBanner. Both callbacks are only invoked here, so what a tap leads to is
 * decided by the caller.
 */
package islam.galrivio.presentation.screen.widgets.banner.composeview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import app.ui.model.BannerDomain
import util.renderPadded

/**
 * The opt-in is required by the experimental minimum-touch-target composition local used for the
 * close button.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DrawBanner(
    banner: BannerDomain,
    pressedOnBanner: () -> Unit,
    pressedOnCloseBanner: () -> Unit,
) {
    renderPadded(null) {
        // Box draws its children in the order declared, so the close button declared after the
        // image is drawn on top of it, and TopStart only places children that set no alignment of
        // their own.
        Box(
            Modifier
                .fillMaxWidth(),

            contentAlignment = Alignment.TopStart
        ) {
            // Coil loads imageURL asynchronously; the click handler spans the full width, and the
            // missing content description means accessibility services get no label for the image.
            AsyncImage(
                model = banner.imageURL,
                contentDescription = null,
                modifier = Modifier
                        .fillMaxWidth()
                        .clickable { pressedOnBanner.invoke() }
                        .wrapContentHeight(),
                contentScale = ContentScale.Crop,
            )

            if (banner.canBeHide) {
                // The close button keeps its own size instead of the enforced minimum touch target
                CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                    // align(TopEnd) overrides the Box's TopStart for this child, and the padding
                    // insets the button 8dp from the top and right edges of the image.
                    IconButton(
                        onClick = {
                            pressedOnCloseBanner.invoke()
                        },
                        modifier = Modifier
                            .padding(top = 8.dp, end = 8.dp)
                            .align(Alignment.TopEnd)
                    ) {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = null,
                        )
                    }
                }
            }
        }
    }
}
