/*
 * Renders the settings screen. SettingsScreen collects the view model's state and passes its list
 * of menu groups to DrawSettingsScreen, which lays them out in a LazyColumn as a title, one
 * rounded card per group, spacers between the cards and a bottom spacer. Each row takes its label,
 * icon tint and trailing arrow from its MenuItem. A click navigates to the item's route when it
 * has one; otherwise onClickItem handles sharing, the support channel or the saved-cards flow. The
 * saved-cards launcher is registered once during composition and passed down, because
 * activity-result launchers cannot be registered inside a click handler.
 */
package islam.galrivio.presentation.screen.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.content.IconData
import app.content.IconRowCell
import app.content.OnlyLabel
import listitemview.ListItemRow as SettingsRow
import islam.islamapp.R
import islam.galrivio.analytics.Analytics2 as Analytics
import islam.galrivio.presentation.App
import language.Language
import menu.MenuItem
import ru.tinkoff.acquiring.sdk.models.enums.CheckType
import ru.tinkoff.acquiring.sdk.models.options.screen.SavedCardsOptions
import ru.tinkoff.acquiring.sdk.redesign.cards.list.SavedCardsLauncher
import app.share.ShareAnalytics
import app.share.ShareLauncher
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalThemeColors
import app.util.AppUtils

@Composable
fun SettingsScreen(viewModel: SettingsViewModel = hiltViewModel(), navController: NavController) {
    // collectAsState recomposes the screen each time the view model emits new state.
    val state by viewModel.state.collectAsState()
    DrawSettingsScreen(navController, state.settings)
}

@Composable
private fun DrawSettingsScreen(navController: NavController, settings: List<List<MenuItem>>) {
    // rememberLauncherForActivityResult keeps one launcher across recompositions, tied to this
    // composable's lifecycle.
    val savedCardsLauncher =
        rememberLauncherForActivityResult<SavedCardsOptions, SavedCardsLauncher.Result>(
            contract = SavedCardsLauncher.Contract
        ) { result: SavedCardsLauncher.Result ->
            when (result) {
                is SavedCardsLauncher.Success -> Unit
                is SavedCardsLauncher.Error -> Unit
                else -> Unit
            }
        }

    // statusBarsPadding keeps the title below the status bar, and the 16 dp side insets apply to
    // every card.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .padding(start = 16.dp, end = 16.dp)
    ) { drawSettingsLazyContent(settings, navController, savedCardsLauncher, this) }
}

/**
 * Builds the list items in a fixed order. With three groups, that order is title, group 0, spacer,
 * group 1, spacer, group 2, bottom spacer. An empty settings list yields only the title and the
 * bottom spacer.
 */
private fun drawSettingsLazyContent(
    settings: List<List<MenuItem>>,
    navController: NavController,
    savedCardsLauncher: ActivityResultLauncher<SavedCardsOptions>,
    scope: LazyListScope,
) {
    scope.item(content = SettingsLambdas.title)
    settings.forEachIndexed { index, settingsItems ->
        scope.item {
            GroupSettingsItem(settings = settingsItems, navController, savedCardsLauncher)
        }
        // For the last group, index + 1 equals size, so no spacer follows it and only the bottom
        // spacer comes after.
        if (index + 1 != settings.size) scope.item(content = SettingsLambdas.groupSpacer)
    }
    scope.item(content = SettingsLambdas.bottomSpacer)
}

@Suppress("LongMethod")
@Composable
private fun GroupSettingsItem(
    settings: List<MenuItem>,
    navController: NavController,
    savedCardsLauncher: ActivityResultLauncher<SavedCardsOptions>,
) {
    // The cast requires the composition's context to be an Activity and throws ClassCastException
    // otherwise. The saved-cards flow needs the activity for its contentResolver.
    val activity: Activity = LocalContext.current as Activity
    val context = LocalContext.current
    // The share text is resolved here because stringResource is composable and cannot be called
    // from the click handler.
    val shareText = stringResource(R.string.share_app_text, "https://app-share.example/app")
    val colors = LocalThemeColors.current

    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14),
        color = colors.background
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            settings.forEachIndexed { index, item ->
                val label = if (item is MenuItem.Plain) {
                    Language.toLocale(Language.getAppLocale(context)).displayName
                } else {
                    null
                }

                // OnlyLabel pairs the localized item name with the optional value, and the with
                // block hands it to the row as this.
                with(OnlyLabel(label = stringResource(item.name), value = label)) {
                    // Navigating returns Unit, not null, so the elvis fallback to onClickItem runs
                    // only when route is null. showDivider is false just for the last row: with
                    // three items, rows 0 and 1 get dividers.
                    SettingsRow(
                        label = this,
                        leading = IconRowCell(
                            iconRes = item.icon,
                            size = item.size,
                            padding = item.padding,
                            iconTint = if (item is MenuItem.Highlight) {
                                // Highlight items get the scrim tint, and every other item gets
                                // onSecondaryContainer.
                                colors.scrim
                            } else {
                                colors.onSecondaryContainer
                            }
                        ),
                        trailing = withEndIcon(item)?.let { IconData(it, null, null, colors.outline) },
                        onClick = {
                            item.route?.let { navController.navigate(it) }
                                ?: onClickItem(
                                    item,
                                    activity,
                                    context,
                                    shareText,
                                    navController,
                                    savedCardsLauncher
                                )
                        },
                        showDivider = index != settings.size - 1
                    )
                }
            }
        }
    }
}

// Opens the first available channel (Telegram, WhatsApp, store page) and returns its name.
private fun navigateToAppAskQuestion(context: Context): String {
    // A launch intent is non-null only when that app is installed and launchable. The channel is
    // chosen in priority order: Telegram, then WhatsApp, then the store app.
    val telegram = context.packageManager.getLaunchIntentForPackage("org.telegram.messenger")
    val whatsapp = context.packageManager.getLaunchIntentForPackage("com.whatsapp")
    val market = context.packageManager.getLaunchIntentForPackage("com.android.vending")
    // Returns the chosen channel's name for analytics. When no app is found, it returns "No apps"
    // without starting anything.
    return when {
        telegram != null -> Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("https://telegram.me/example_support")
            // NEW_TASK is required because the caller passes the application context, which cannot
            // start an activity without it.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }.also(context::startActivity).run { "Telegram" }

        whatsapp != null -> Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("https://wa.me/15550100000")
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }.also(context::startActivity).run { "WhatsApp" }

        market != null -> Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("market://details?id=islam.islamapp")
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }.also(context::startActivity).run { "Google Play" }

        else -> "No apps"
    }
}

/**
 * Reached only for rows without a route. Items other than Share, AskQuestion and SavedCards do
 * nothing.
 */
private fun onClickItem(
    item: MenuItem,
    activity: Activity,
    context: Context,
    shareText: String,
    navController: NavController,
    savedCardsLauncher: ActivityResultLauncher<SavedCardsOptions>
) {
    when (item) {
        MenuItem.Share -> {
            Analytics.logEvent("Pressed share app button")
            ShareLauncher(context.applicationContext).shareText(shareText, ShareAnalytics("Share app selected"))
        }

        // The returned channel name becomes the Channel property of the logged event.
        MenuItem.AskQuestion -> navigateToAppAskQuestion(context.applicationContext).run {
            Analytics.logEvent("Ask Question click", mapOf("Channel" to this))
        }

        MenuItem.SavedCards -> {
            // The options are built when the row is clicked, so the customer key is read at that
            // point rather than during composition.
            savedCardsLauncher.launch(
                App.tinkoffAcquiring.savedCardsOptions {
                    customerOptions {
                        checkType = CheckType.NO.toString()
                        // The device's Android ID is cached and used as the customer key.
                        if (AppUtils.androidId == null) {
                            AppUtils.androidId =
                                Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
                        }
                        // requireNotNull throws IllegalArgumentException if the lookup also
                        // returned null, so the launcher is never started without a customer key.
                        customerKey = requireNotNull(AppUtils.androidId)
                    }

                    featuresOptions {
                        useSecureKeyboard = false
                    }
                }
            )
        }

        else -> Unit
    }
}

@Composable
private fun withEndIcon(item: MenuItem): Painter? = when (item) {
    MenuItem.Share, MenuItem.AskQuestion -> null
    else -> painterResource(R.drawable.ic_arrow_next)
}
