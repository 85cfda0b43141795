/*
 * Renders a month's prayer schedule into bitmaps for a preview and for sharing. ShareSchedulePage
 * lays out two copies of the schedule, each drawn by DrawShareSchedule, beneath the page column
 * that is drawn over them. One copy has a fixed 480dp width and feeds the preview. The other
 * recomputes its width from its own measured height and feeds the share action. DrawShareSchedule
 * records its content on each draw and returns a bitmap through a callback, so both bitmaps stay
 * null until the first draw.
 */
package islam.galrivio.prayertimeschedule.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import islam.islamapp.R
import islam.galrivio.prayertimeschedule.presentation.mvi.PressedOnSharePrayerTime
import islam.galrivio.prayertimeschedule.presentation.mvi.ScheduleAction
import islam.galrivio.prayertimeschedule.presentation.mvi.ShareScheduleAction
import kotlinx.coroutines.launch
import ru.galrivio.prayertimes.api.models.TimesByIntervalModel
import app.lambdas2.ShareSchedule
import scheduleutils.filterForShare
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalAppColors
import components.AppButton as Button
import java.time.YearMonth

/**
 * The preview is the 480dp copy scaled to the screen width, so its proportions can differ from the
 * bitmap that is shared.
 */
@Composable
internal fun ShareSchedulePage(
    yearMonth: YearMonth,
    times: List<TimesByIntervalModel>,
    onAction: (ShareScheduleAction) -> Unit,
    onEvent: (ScheduleAction) -> Unit,
) {
    // Written by the fixed-width copy.
    val bitmap = remember { mutableStateOf<ImageBitmap?>(null) }
    // Written by the height-dependent copy and read only when the button is clicked.
    val finalBitmap = remember { mutableStateOf<ImageBitmap?>(null) }
    val density = LocalDensity.current
    // Starts at 480dp so the second copy's first layout matches the first copy.
    val finalWidth = remember { mutableStateOf(480.dp) }

    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        DrawShareSchedule(
            yearMonth = yearMonth,
            times = times.filterForShare(),
            width = 480.dp,
        ) { bitmap.value = it }

        // The width of the shared image follows the measured height (4/5 of it).
        DrawShareSchedule(
            yearMonth = yearMonth,
            times = times.filterForShare(),
            modifier = Modifier.onGloballyPositioned {
                // Integer division is applied to the pixel height before multiplying. For example,
                // a height of 1003px gives 1003 / 5 * 4 = 800px, which is 400dp at a density of 2.
                val sp = with(density) { (it.size.height / 5 * 4).toDp() }
                // A new width recomposes this copy at that width. Because its height wraps its
                // content, the height can change, and this callback then runs again.
                finalWidth.value = sp
            },
            width = finalWidth.value,
        ) { finalBitmap.value = it }

        // This column is declared after both schedule copies, so it is drawn on top of them while
        // they are still laid out and drawn.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalAppColors.current.background),
        ) {
            // weight(1f) gives the preview list the height that the button section leaves free,
            // and the list scrolls when the image is taller.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            ) {
                item {
                    Spacer(modifier = Modifier.height(16.dp))
                }
                item {
                    bitmap.value?.let {
                        Image(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                                .clip(RoundedCornerShape(10.dp))
                                .border(2.dp, Color(0xFFF2F2F7), RoundedCornerShape(10.dp)),
                            bitmap = it,
                            contentDescription = null,
                            colorFilter = null,
                        )
                    }
                }
                item {
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            ) {
                Spacer(modifier = Modifier.height(16.dp))
                Button(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.share),
                    onClick = {
                        val value = finalBitmap.value
                        if (value != null) {
                            // The analytics event is sent before the share action, and neither is sent
                            // while finalBitmap is still null.
                            onEvent(PressedOnSharePrayerTime.INSTANCE)
                            onAction(ShareScheduleAction(value.asAndroidBitmap()))
                        }
                    },
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

@Composable
private fun DrawShareSchedule(
    yearMonth: YearMonth,
    times: List<TimesByIntervalModel>,
    modifier: Modifier = Modifier,
    width: Dp,
    onDraw: (ImageBitmap) -> Unit,
) {
    // The layer is remembered across recompositions, so every draw re-records the same layer.
    val graphicsLayer = rememberGraphicsLayer()
    val scope = rememberCoroutineScope()

    // LazyRow measures its items without a maximum width, so the schedule keeps the requested
    // width even when that is wider than the screen.
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
    ) {
        item {
            Box(
                modifier = modifier
                    .drawWithContent {
                        // Records the content into the layer and hands a bitmap of it to onDraw.
                        graphicsLayer.record {
                            this@drawWithContent.drawContent()
                        }
                        // toImageBitmap suspends, so onDraw runs in a coroutine after this draw
                        // pass returns and again after every later pass.
                        scope.launch {
                            onDraw(graphicsLayer.toImageBitmap())
                        }
                        // This call is what puts the recorded content on screen during this pass.
                        drawLayer(graphicsLayer)
                    },
                contentAlignment = Alignment.Center,
            ) {
                // The caller fixes the width and the content sets the height. The white background
                // is included in the captured image.
                Box(
                    modifier = Modifier
                        .width(width)
                        .wrapContentHeight()
                        .background(Color.White),
                    contentAlignment = Alignment.Center,
                ) {
                    ShareSchedule(yearMonth, times)
                }
            }
        }
    }
}
