/*
 * Shows the app's home screen: a scrolling column with a header of the app name, an optional
 * donate button and the Hijri date, followed by a list of widget cards. MainScreen triggers the
 * view model's load action on each lifecycle start and collects two state flows. It passes only
 * plain values down to DrawContent. DrawContent lays out the header through Title, then hands each
 * CardType in the state list to ShowWidget, which picks the composable for that card.
 */
package islam.galrivio.presentation.screen.main

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.ui.cards.CardType
import islam.galrivio.fastingtimewidget.internal.DrawWidget as FastingTimeWidget
import islam.islamapp.R
import islam.galrivio.presentation.App
import islam.galrivio.presentation.screen.widgets.banner.BannerComposable
import islam.galrivio.presentation.screen.widgets.donate.DrawDonateButton
import islam.galrivio.presentation.screen.widgets.stories.StoriesComposable
import islam.galrivio.specialdayswidget.presentation.SpecialDayWidget
import lifecycle.LifecycleEffect as OnLifecycleEvent
import islam.galrivio.prayertimewidget.internal.DrawWidget as PrayerTimeWidget
import ui.resolveTextStyle as scaledTextStyle
import app.ui.theme.LocalThemeHolder
import app.ui.theme.ThemeColorsDefaults

/**
 * Entry composable for the screen. It turns the view model's flows into plain values, so
 * DrawContent, Title and ShowWidget never touch the view model directly.
 */
@SuppressLint("HardwareIds")
@Composable
fun MainScreen(
    viewModel: MainViewModel = hiltViewModel(),
    navController: NavController
) {

    // Runs on every start, so coming back from the calendar or another screen reloads the date and
    // the widget list.
    OnLifecycleEvent(onStart = { viewModel.handleAction(MainOnStart.INSTANCE) })

    // Reading .value here makes this composable recompose whenever the state flow emits.
    val state = viewModel.state.collectAsState().value
    // Held apart from MainState so the donate button can change without touching the date or
    // widgets.
    val showDonateButton = viewModel.showDonate.collectAsState().value

    DrawContent(state, navController, showDonateButton)

}

@Composable
private fun DrawContent(
    data: MainState,
    navController: NavController,
    showDonateButton: Boolean
) {
    // The header and its two spacers are separate lazy items, so the title scrolls away together
    // with the widgets instead of staying pinned at the top.
    LazyColumn(
        modifier = Modifier.fillMaxSize().statusBarsPadding()
    ) {
        item {
            Spacer(modifier = Modifier.height(16.dp))
        }
        item {
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                // With the default MainState the date is an empty string, so the date row shows
                // only the calendar icon until the view model emits a real date.
                Title(navController, showDonateButton, data.hijrahDate)
            }
        }
        item {
            Spacer(modifier = Modifier.height(16.dp))
        }
        // Widgets appear in list order; with an empty list only the header and spacers show. Items
        // are keyed by position.
        items(data.widgets) {
            ShowWidget(it, navController)
        }
    }
}

/**
 * Maps one card type to its composable. The prayer and fasting widgets call hiltViewModel() here,
 * so their view models come from the current ViewModelStoreOwner. Two list entries of the same
 * type would share one instance.
 */
@Composable
fun ShowWidget(widget: CardType, navController: NavController) {
    when(widget){
        // Stories and Banner receive the spacer as content instead of having it placed after them,
        // so the gap is left to those composables.
        CardType.Stories -> StoriesComposable(navController) {
            Spacer(modifier = Modifier.height(16.dp))
        }
        CardType.PrayerTime2 -> {
            PrayerTimeWidget(hiltViewModel(), navController)
            Spacer(modifier = Modifier.height(16.dp))
        }
        CardType.RamadanFastingTime -> {
            FastingTimeWidget(hiltViewModel(), navController)
            Spacer(modifier = Modifier.height(16.dp))
        }
        CardType.SpecialDay -> {
            SpecialDayWidget("islam.islamapp")
            Spacer(modifier = Modifier.height(16.dp))
        }
        CardType.Banner -> BannerComposable(navController) {
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Builds two rows. The first holds the app name and, when the flag is true, the donate button. The
 * second is a tappable date row that opens the calendar screen.
 */
@Composable
private fun Title(
    navController: NavController,
    showDonateButton: Boolean?,
    hijrahDate: String
) {
    val localThemeColors = ThemeColorsDefaults.localThemeColors.current
    val typography = LocalThemeHolder.localIcons.current
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title text is passed through scaledTextStyle, while the date text below uses
            // typography.body.regular as it is.
            Text(
                text = stringResource(R.string.app_name),
                color = localThemeColors.secondaryContainer,
                style = scaledTextStyle(typography.title.large)
            )
            // The flag is nullable; null is treated the same as false.
            if (showDonateButton == true) {
                // Under SpaceBetween the spacer is a third child, so free space is split on both
                // sides of it and the button still sits at the right edge. The 8 dp gap only
                // matters when the title is long enough to fill the row.
                Spacer(modifier = Modifier.width(8.dp))
                DrawDonateButton(navController)
            }
        }
        // Because of wrapContentSize, the tap target covers only the date and the icon, not the
        // full width of the header.
        Row(
            modifier = Modifier
                .wrapContentSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    App.featureProvider.calendarFeature::class.java
                    // This route must match one registered in the navigation graph, or navigate
                    // throws IllegalArgumentException.
                    navController.navigate("calendar_route")
                },
            verticalAlignment = Alignment.CenterVertically
        )
        {
            Text(
                text = hijrahDate,
                color = localThemeColors.secondaryContainer,
                style = typography.body.regular,
            )
            // contentDescription is null, so accessibility services skip the icon and read the
            // date text beside it instead.
            Icon(
                painter = painterResource(id = R.drawable.round_calendar_month_24),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = localThemeColors.scrim
            )
        }
    }
}
