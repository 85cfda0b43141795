/*
 * Shows a vertically scrolling list of postcard images that Coil loads from URI strings.
 * SpecialDayPostcards places one DrawPostcard per URI between spacers. Each card passes its URI to
 * SubcomposeAsyncImage, which shows a placeholder while loading, a bitmap scaled to the screen
 * width on success, or an error placeholder. Tapping a loaded image sends a PressedOnPostcard
 * action to the caller's callback. The loading and error placeholders draw the same box.
 */
package islam.galrivio.specialdayswidget.presentation

import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import coil.compose.SubcomposeAsyncImage
import kotlin.math.floor
import app.ui.theme.ShapeDefaults.smallShape as CardShape
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalAppColors

@Composable
internal fun SpecialDayPostcards(
    uris: List<String>,
    applicationId: String,
    action: (WidgetAction) -> Unit
) {

    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Because spacedBy also adds 16 dp after this spacer, the gap above the first card totals
        // 32 dp; the trailing spacer does the same below the last card.
        item { Spacer(modifier = Modifier.height(16.dp)) }
        // No key is given, so items are tracked by position and duplicate URIs each get their own
        // card.
        items(uris) { uri ->
            DrawPostcard(uri = uri, applicationId = applicationId, action = action)
        }
        item { Spacer(modifier = Modifier.height(16.dp)) }
    }
}

@Composable
private fun DrawSuccessState(drawable: Drawable, onClick: () -> Unit) {

    val displayMetrics = LocalContext.current.resources.displayMetrics
    val screenWidth = displayMetrics.widthPixels
    // The height keeps the drawable's aspect ratio at full screen width; for example, an 800x600
    // drawable on a 1080 px screen gives 1080 * 0.75 = 810 px.
    val postcardHeight = screenWidth * (drawable.intrinsicHeight.toDouble() / drawable.intrinsicWidth)
    // floor drops any fractional pixel, so the bitmap is never taller than the scaled height.
    val bitmap = drawable.toBitmap(
        screenWidth,
        floor(postcardHeight).toInt()
    )

    Image(
        bitmap = bitmap.asImageBitmap(),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth().clickable{ onClick() }
    )
}

@Composable
private fun DrawLoadingState() {

    // Square placeholder: screen width minus the list's horizontal padding
    val displayMetrics = LocalContext.current.resources.displayMetrics
    // The pixel width is converted to dp so that the 32 dp, which is twice the list's 16 dp side
    // padding, can be subtracted; for example, 1080 px at density 2.75 is about 392.7 dp, giving a
    // height of about 360.7 dp.
    val widthDp = displayMetrics.widthPixels / LocalDensity.current.density
    val permanentStateSideMargin = (widthDp - 32).dp

    Box(
        modifier = Modifier.fillMaxWidth().height(permanentStateSideMargin).background(
            if (isSystemInDarkTheme()) {
                Color(0xFF3A3A3C)
            } else {
                Color(0xFFF2F2F7)
            }
        )
    )
}

@Composable
private fun DrawFailureState() {

    // Square placeholder: screen width minus the list's horizontal padding
    val displayMetrics = LocalContext.current.resources.displayMetrics
    val widthDp = displayMetrics.widthPixels / LocalDensity.current.density
    val permanentStateSideMargin = (widthDp - 32).dp

    Box(
        modifier = Modifier.fillMaxWidth().height(permanentStateSideMargin).background(
            if (isSystemInDarkTheme()) {
                Color(0xFF3A3A3C)
            } else {
                Color(0xFFF2F2F7)
            }
        )
    )
}

@Composable
internal fun DrawPostcard(uri: String, applicationId: String, action: (WidgetAction) -> Unit) {

    // The card background comes from the app theme and is clipped to the same shape as the card.
    Card(
        modifier = Modifier.fillMaxWidth().background(LocalAppColors.current.cardBackground, CardShape),
        shape = CardShape
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // On click, the success slot takes the URI's last path segment, or an empty string if
            // there is none. A path ending in /cards/eid.png gives eid.png. It sends this with the
            // loaded drawable and the application id.
            SubcomposeAsyncImage(
                model = uri,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                loading = { DrawLoadingState() },
                success = { state ->
                    DrawSuccessState(
                        state.result.drawable,
                        onClick = {
                            val item = Uri.parse(uri).lastPathSegment.orEmpty()
                            action(PressedOnPostcard(item, state.result.drawable, applicationId))
                        }
                    )
                },
                error = { DrawFailureState() }
            )
        }
    }
}
