/*
 * Shows a screen where the user swipes through widget previews from WidgetSelectionViewModel and
 * asks the launcher to pin the matching home-screen widget. The Add button takes the pager's
 * current page and passes that preview to handlePinWidget. handlePinWidget turns it into a
 * receiver class and an AppWidgetAction, then sends a pin request that carries a broadcast
 * PendingIntent. When that broadcast comes back, the PinWidgetSuccessReceiver callback reads the
 * action from the "APP_WIDGET_KEY" extra and tells the view model. It then sets showBottomDialog
 * to Show, which opens the success sheet until it is dismissed. The extra key must be the same in
 * handlePinWidget and in the receiver callback.
 */
package islam.galrivio.appwidgets.presentation.selection

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import broadcast.PinWidgetSuccessReceiver
import components.AppButton
import components.AppScaffold
import bottomsheet.ModalBottomSheet as CustomBottomDialog
import topbaractions.BackAction as BackNavigationIcon
import islam.galrivio.appwidgets.data.receivers.NextPrayerReceiver
import islam.galrivio.appwidgets.data.receivers.PrayersAndNextPrayerReceiver
import islam.galrivio.appwidgets.presentation.selection.composeview.DrawWidgetSelectionPager
import islam.galrivio.appwidgets.presentation.selection.composeview.DrawWidgetSelectionSuccessDialog
import widget.AddWidgetSuccessState
import widget.AppWidgetAction
import widget.HiddenAddWidgetState
import widget.NextTime as NextTimeResult
import widget.Show
import widget.TimeResult2 as TimeResult
import widget.TimesAndNextTime as TimesAndNextTimeResult
import islam.islamapp.R
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalAppColors
import app.ui.theme.LocalThemeHolder.localIcons as LocalAppTypography
import topbar.TopBarState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppWidgetsPicker(
    navController: NavController,
    viewModel: WidgetSelectionViewModel = hiltViewModel()
) {
    val previews = viewModel.previews
    val context = LocalContext.current
    // With skipPartiallyExpanded set to true, the success sheet is either fully open or hidden,
    // never half-expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Stato per controllare la visibilità del CustomBottomDialog
    var showBottomDialog by remember { mutableStateOf<AddWidgetSuccessState>(HiddenAddWidgetState) }

    // Handles system back the same way as the top bar action, by popping this destination off the
    // nav back stack.
    BackHandler { navController.popBackStack() }

    // Receives the callback broadcast sent once the widget has been pinned
    PinWidgetSuccessReceiver { intent ->
        if (intent != null) {
            // From API 33 the typed getSerializableExtra overload is used, since the untyped one
            // is deprecated there. If a broadcast arrives without the extra, either branch throws:
            // !! on the null result, or the non-null cast.
            val appWidgetAction = if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra("APP_WIDGET_KEY", AppWidgetAction::class.java)!!
            } else {
                intent.getSerializableExtra("APP_WIDGET_KEY") as AppWidgetAction
            }
            // The view model is told first, and then the state change makes the success sheet
            // appear on the next recomposition.
            viewModel.widgetAddedSuccessfully(appWidgetAction)
            showBottomDialog = Show(appWidgetAction)
        }
    }

    AppScaffold(
        backgroundColor = LocalAppColors.current.background,
        topBar = TopBarState(BackNavigationIcon { navController.popBackStack() }, null)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            Spacer(modifier = Modifier.height(24.dp))
            DrawTitle()
            Spacer(modifier = Modifier.height(8.dp))
            DrawSubtitle()
            Spacer(modifier = Modifier.height(16.dp))
            // The page count is given as a lambda, so the pager reads previews.size again rather
            // than fixing it when the state is first remembered.
            val pickerPagerState = rememberPagerState { previews.size }
            // The pager and the dots share one PagerState, so the dots follow each swipe and the
            // button reads the page the user is on.
            DrawWidgetSelectionPager(previews, pickerPagerState)
            DrawPoints(pickerPagerState)
            Spacer(modifier = Modifier.height(16.dp))
            // The page is read at click time, not at composition. For example, if the user has
            // swiped to the second page, previews[1] is the widget requested.
            AppButton(
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp),
                text = stringResource(R.string.add_widget),
                onClick = {
                    val selectedPreviewIndex = pickerPagerState.currentPage
                    val selectedPreview = previews[selectedPreviewIndex]
                    handlePinWidget(context, selectedPreview)
                }
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
    }

    // The sheet is composed only while the state is Show. Both the sheet's own dismiss request and
    // the dialog's close callback set it back to HiddenAddWidgetState, which removes it.
    if (showBottomDialog is Show) {
        // Utilizziamo il CustomBottomDialog
        CustomBottomDialog(
            onDismissRequest = { showBottomDialog = HiddenAddWidgetState },
            sheetState = sheetState,
            containerColor = LocalAppColors.current.surface
        ) {
            // This cast depends on the is Show check just above, and the shown action tells the
            // dialog which widget was added.
            DrawWidgetSelectionSuccessDialog(
                { showBottomDialog = HiddenAddWidgetState },
                (showBottomDialog as Show).appWidgetAction
            )
        }
    }
}

/**
 * Draws a centred row of 8dp circular dots under the pager. It reads pageCount and currentPage
 * from the PagerState, so it recomposes as pages change.
 */
@Composable
private fun DrawPoints(pagerState: PagerState) {
    Row(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(bottom = 8.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        // One dot is drawn per page. With 2 previews there are 2 dots, and the one at currentPage
        // gets the accent colour.
        repeat(pagerState.pageCount) { iteration ->
            // The dot of the current page is highlighted
            val color = if (pagerState.currentPage == iteration) {
                LocalAppColors.current.accent
            } else {
                LocalAppColors.current.inactiveIndicator
            }
            Box(
                modifier = Modifier
                    .padding(4.dp)
                    .clip(CircleShape)
                    .background(color)
                    .size(8.dp)
            )
        }
    }
}

/**
 * The ColumnScope receiver is needed for Modifier.align(CenterHorizontally), so this and DrawTitle
 * can only be called inside a Column.
 */
@Composable
private fun ColumnScope.DrawSubtitle() {
    Text(
        text = stringResource(R.string.prayer_times_will_be_updated),
        modifier = Modifier.align(Alignment.CenterHorizontally).padding(horizontal = 16.dp),
        color = LocalAppColors.current.secondaryText,
        textAlign = TextAlign.Center,
        style = LocalAppTypography.current.body.regular
    )
}

/**
 * Title text above the subtitle, using the bold title style and the primary text colour.
 */
@Composable
private fun ColumnScope.DrawTitle() {
    Text(
        text = stringResource(R.string.prayer_times),
        modifier = Modifier.align(Alignment.CenterHorizontally).padding(horizontal = 16.dp),
        color = LocalAppColors.current.textColor,
        textAlign = TextAlign.Center,
        style = LocalAppTypography.current.title.bold
    )
}

/**
 * Both when expressions have no else branch, so they must cover every TimeResult subtype, and a
 * new preview type needs a branch in each. The receiver class decides which widget provider is
 * pinned. The AppWidgetAction is what the success callback gets back.
 */
private fun handlePinWidget(context: Context, selectedPreview: TimeResult) {
    val appWidgetManager = AppWidgetManager.getInstance(context)
    val widgetReceiver = when (selectedPreview) {
        is NextTimeResult -> NextPrayerReceiver::class.java
        is TimesAndNextTimeResult -> PrayersAndNextPrayerReceiver::class.java
    }
    val widgetModel = when (selectedPreview) {
        is NextTimeResult -> AppWidgetAction.NEXT_PRAYER
        is TimesAndNextTimeResult -> AppWidgetAction.PRAYERS_AND_NEXT_PRAYER
    }

    // Creazione del ComponentName
    val componentName = ComponentName(context, widgetReceiver)

    // Creazione del PendingIntent per il callback
    val successIntent = Intent("ACTION_SUCCESS_PIN_WIDGET").apply {
        // Aggiungi eventuali informazioni aggiuntive per identificare la selezione
        putExtra("APP_WIDGET_KEY", widgetModel)
    }

    // The mutability flag is required for PendingIntents on recent Android versions. Every call
    // uses request code 0 and the same action, so each one matches the same PendingIntent.
    // FLAG_UPDATE_CURRENT replaces its extras, so the broadcast carries the action from the latest
    // pick.
    val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    val callbackIntent = PendingIntent.getBroadcast(
        context,
        0,
        successIntent,
        flags
    )

    // Richiesta del widget
    if (appWidgetManager.isRequestPinAppWidgetSupported) {
        // The launcher asks the user to confirm, and callbackIntent is sent only once the widget
        // is actually pinned. Where pinning is not supported, the button does nothing and shows no
        // message.
        appWidgetManager.requestPinAppWidget(componentName, null, callbackIntent)
    }
}
