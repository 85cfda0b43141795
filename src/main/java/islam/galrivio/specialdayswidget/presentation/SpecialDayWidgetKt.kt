/*
 * Renders a card for one special day, plus a bottom sheet of postcards, from the state held by
 * SpecialDayWidgetViewModel. SpecialDayWidget draws nothing until the state is Success. It then
 * hands that state to DrawSuccessState, which lays out the date, name and share button in one row
 * and may add a postcard button. Every tap goes back as a WidgetAction through a single callback
 * into handleActions. Whether the sheet is open is local state: the view model's
 * showPostcardsDialog flow sets it, and it is reset to HideAction.INSTANCE when the sheet is
 * dismissed or its header is tapped.
 */
package islam.galrivio.specialdayswidget.presentation

import app.search.ClickAction
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.ConfigurationCompat
import androidx.hilt.navigation.compose.hiltViewModel
import bottomsheet.AppBottomSheet
import java.time.LocalDate
import java.time.chrono.HijrahDate
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import lifecycle.LifecycleEffect as LifecycleEvents
import calendar2.SpecialDay
import islam.islamapp.R
import sheet.SheetHeader
import ui.AppTheme
import app.ui.theme.ShapeDefaults.smallShape as SmallRoundedShape
import app.ui.theme.ThemeColorsDefaults.localThemeColors
import app.ui.theme.LocalTypographyHolder.localTypography
import app.share.format
import app.share.getTheColorTheSpecialDay
import app.share.getTheDaysOfTheSpecialDay

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SpecialDayWidget(applicationId: String, viewModel: SpecialDayWidgetViewModel = hiltViewModel()) {
    val state = viewModel.state.value
    // The sheet's open state lives only in this composition, not in the view model, so it is lost
    // if this composable leaves composition; HideAction.INSTANCE means closed.
    var postcardsDialogState: WidgetAction by remember {
        mutableStateOf<WidgetAction>(HideAction.INSTANCE)
    }
    val coroutineScope = rememberCoroutineScope()

    LifecycleEvents(onResume = { viewModel.handleActions(ResumedAction) })

    // Keyed on Unit, so the flow is collected once for the life of this composable; cancelling the
    // job on dispose stops later emissions from writing to state that has left composition.
    DisposableEffect(Unit) {
        val showPostcardDialogJob = viewModel.showPostcardsDialog
            .onEach { postcardsDialogState = it }
            .launchIn(coroutineScope)
        onDispose {
            showPostcardDialogJob.cancel()
        }
    }

    when (state) {
        InitialState -> Unit
        is Success -> {
            DrawSuccessState(state) { viewModel.handleActions(it) }

            // The sheet is composed only while the latest value, whether emitted or set locally,
            // is SpecialDayPostcardsState; any other WidgetAction removes it.
            if (postcardsDialogState is SpecialDayPostcardsState) {
                val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                // Remembered so the same lambda instance survives recomposition; both the header
                // tap and dismissal close the sheet by resetting the same state.
                val onHeaderClick = remember { { postcardsDialogState = HideAction.INSTANCE } }
                val header = SheetHeader(ClickAction(onHeaderClick), stringResource(R.string.tap_to_share))
                val containerColor = localThemeColors.current.primary
                val onDismiss = remember { { postcardsDialogState = HideAction.INSTANCE } }
                AppBottomSheet(onDismiss, sheetState, containerColor, header) {
                    // The cast relies on the is check above still holding when the sheet content
                    // composes.
                    val postcards = (postcardsDialogState as SpecialDayPostcardsState).uris
                    SpecialDayPostcards(postcards, applicationId) {
                        viewModel.handleActions(it)
                    }
                }
            }
        }
    }
}

@Composable
private fun DrawSuccessState(data: Success, action: (WidgetAction) -> Unit) {
    AppTheme {
        Column(modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
               horizontalAlignment = Alignment.CenterHorizontally) {
            Row(modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically)
            {
                DrawDate(data.specialDay)
                DrawSpecialDayName(data.currentHijrahDate, data.specialDay)
                DrawShareBtn(action)

            }

            // Whole days from today to the special day's Gregorian date: today 1 March and a day
            // on 20 March gives 19, so the button can show. A date already passed gives a negative
            // count, which also passes the < 30 test below.
            val daysBetweenNowAndHijra: Long = ChronoUnit.DAYS.between(LocalDate.now(), data.specialDay.gregorianDate)

            if (data.postcards != null && daysBetweenNowAndHijra < 30) {
                Spacer(Modifier.height(16.dp))
                DrawPostcardButton(action)
            }
            Spacer(Modifier.height(16.dp))
        }
    }
}

@Composable
fun DrawPostcardButton(action: (WidgetAction) -> Unit) {
    // Fixed colours picked by the system dark setting, independent of AppTheme.
    val backgroundColor = Color(if (isSystemInDarkTheme()) 0xFF2C492C else 0xFFC3E2D5)

    // No minimum touch target, so the button keeps its compact size
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
        // wrapContentSize with a 1.dp minimum replaces Button's default minimum size, so the
        // button is only as large as its content plus the 8.dp and 4.dp padding.
        Button(
            onClick = { action(PostcardsPressedAction) },
            modifier = Modifier
                .wrapContentSize()
                .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
            shape = SmallRoundedShape,
            colors = ButtonDefaults.buttonColors(containerColor = backgroundColor),
            contentPadding = PaddingValues(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp)
        ) {
            ReplyButtonLambdas.lambda2(this)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DrawShareBtn(action: (WidgetAction) -> Unit) {
    // First locale of the current configuration; requireNotNull throws IllegalArgumentException if
    // none is returned. The value is captured at composition and sent with ShareButtonPressed.
    val locale: Locale = requireNotNull(ConfigurationCompat.getLocales(LocalConfiguration.current)[0])

    // With enforcement off, IconButton drops the extra padding that would grow it to the Material
    // minimum touch target.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        IconButton(onClick = { action(ShareButtonPressed(locale)) }) {
            ReplyButtonLambdas.lambda1()
        }
    }
}

@Composable
private fun RowScope.DrawSpecialDayName(
    currentHijrahDate: HijrahDate,
    specialDay: SpecialDay
) {
    // weight(1f) from the enclosing Row gives this column the width left over after the date and
    // share button, so a long name squeezes between them instead of pushing the button out.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, end = 8.dp)
            .weight(1f),
        horizontalAlignment = Alignment.Start) {

        val specialDayName: String = stringResource(specialDay.name)
        Text(
            text = specialDayName,
            style = localTypography.current.titleMedium.copy(fontWeight = FontWeight.SemiBold),
            color = localThemeColors.current.textColor)

        // The text and colour both come from SpecialDay extensions; the colour is passed to Color
        // as a packed ULong rather than an ARGB int.
        val theDaysDescription: String = specialDay.getTheDaysOfTheSpecialDay(currentHijrahDate)
        Text(
            text = theDaysDescription,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = localTypography.current.bodySmall.copy(fontWeight = FontWeight.Medium),
            color = Color(specialDay.getTheColorTheSpecialDay().toULong()))
    }
}

@Composable
private fun DrawDate(specialDay: SpecialDay) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {

        val specialDayDate = specialDay.hijraDate
        // LocalDate.from converts to the ISO calendar, so the day number and month shown are the
        // Gregorian values for the same day.
        val hijrahDate: String = LocalDate.from(specialDayDate).dayOfMonth.format()
        Text(
            text = hijrahDate,
            fontSize = 20.sp,
            color = localThemeColors.current.accent,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.SansSerif)
        // Short month name in the default locale, upper-cased with Locale.ROOT so the case mapping
        // does not depend on the device language.
        val month: String = LocalDate.from(specialDayDate).month
            .getDisplayName(
                TextStyle.SHORT,
                Locale.getDefault())
            .uppercase(Locale.ROOT)
        Text(
            text = month,
            color = localThemeColors.current.accent,
            style = localTypography.current.labelSmall.copy(fontWeight = FontWeight.Normal))
    }
}
