/*
 * Renders a notification-settings screen as one column built through explicit composer calls. The
 * given MenuItem2 list is split into checkable items and link-only items, and each group gets an
 * optional title and a ToggleSetting row per item, with spacers between rows. Clicking a row logs
 * the item id and starts the system-settings Intent built by getIntent, and rows whose id has no
 * Intent get no click action. The battery-saver row starts through an activity-result launcher
 * whose callback calls updateStateWithTimer on the view model. After the column, a RecomposeLambda
 * with selector 0 is stored so the screen can be redrawn with the same view model, list and flags.
 */
package app.dispatch

import C.A_2
import C.C_2
import H0.n_2
import P.m1_2
import Q0.I_2
import V.e_2
import V.j0_2
import V.o0_2
import V.o_2
import V.s_2
import analytics.AnalyticsLogger
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.fragment.app.V_2
import app.cache.AppUtils
import app.ui.theme.AppTypography
import app.ui.theme.LocalTypographyHolder
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeColorsDefaults
import app.widget.util.ButtonComposable
import db.SamsungChecks
import islam.galrivio.notificationsetting.presentation.NotificationSettingViewModel
import core.J_2
import settings.menu.MenuItem2

/**
 * Expects composer to be an s_2, since it is cast without a check; changed is not read while
 * drawing and is only stored into the restart block at the end.
 */
fun NotificationSettings(
    viewModel: NotificationSettingViewModel,
    settings: List<MenuItem2>,
    composer: o_2,
    changed: Int
) {
    val dynamicProperty2 = composer as s_2
    dynamicProperty2.S(1653195103)

    // The Context taken from the composition is captured by every row's click lambda and is also
    // used by getIntent to build the Intents.
    val context = dynamicProperty2.k(AndroidCompositionLocals_androidKt.b) as Context
    // Items that can be switched on or off in the system settings
    val instructionBuilder1 = ArrayList<MenuItem2.CheckableItem>()
    for (i in settings) {
        if (i is MenuItem2.CheckableItem) {
            instructionBuilder1.add(i)
        }
    }
    // Items that only link to the system settings
    val instructionBuilder = ArrayList<MenuItem2>()
    for (i in settings) {
        // Items of any other MenuItem2 subtype fail this test and also fail the checkable test
        // above, so they land in neither list and are never drawn; both lists keep the order of
        // settings.
        if (i !is MenuItem2.NonCheckableItem && i !is MenuItem2.InfoItem) {
            continue
        }
        instructionBuilder.add(i)
    }

    // Created on each composition before any row is drawn, so the battery-saver click in
    // handleItemButtonClick always has it; its result callback ignores the result itself and only
    // triggers a state refresh.
    val allowLocationInSettingsLauncher: c.h_2 = a.a_2.R(
        V_2(3),
        { result: e.b_2 -> handleActivityResult(viewModel, result) },
        dynamicProperty2,
        8
    )

    // Combines the theme's curLayerTop color with the column's modifier value; the result only
    // feeds dynamicProperty15 below.
    val posMax: i0.o_2 = androidx.compose.foundation.a_2.b(
        androidx.compose.foundation.layout.c_2.c,
        (dynamicProperty2.k(ThemeColorsDefaults.localThemeColors) as ThemeColors).curLayerTop,
        J_2.a
    )

    // Column layout node
    val dynamicProperty10: C_2 = A_2.a(C.k_2.c, i0.b_2.L, dynamicProperty2, 0)
    // This hash is compared against dynamicProperty2.G() below; when they differ, or when O is
    // set, it is handed to n1.c_2.m together with H0.i.f.
    val compositeKeyHash = dynamicProperty2.P_3
    val dynamicProperty14: j0_2 = dynamicProperty2.m()
    val dynamicProperty15: i0.o_2 = i0.a_2.d(dynamicProperty2, posMax)

    val factory: n_2 = H0.i.b
    dynamicProperty2.U()
    // When O is true the node is created from factory, otherwise d0() is called; the e_2.V calls
    // after this run in both cases.
    if (dynamicProperty2.O) {
        dynamicProperty2.l(factory)
    } else {
        dynamicProperty2.d0()
    }

    e_2.V(dynamicProperty2, dynamicProperty10, H0.i.e)
    e_2.V(dynamicProperty2, dynamicProperty14, H0.i.d)

    val setCompositeKeyHash: H0.h_2 = H0.i.f
    if (dynamicProperty2.O || dynamicProperty2.G() != compositeKeyHash) {
        n1.c_2.m(compositeKeyHash, dynamicProperty2, compositeKeyHash, setCompositeKeyHash)
    }

    e_2.V(dynamicProperty2, dynamicProperty15, H0.i.c)

    dynamicProperty2.Q(1312032218)
    // The whole checkable section, including its title and 24f spacer, is skipped when no
    // CheckableItem was found.
    if (instructionBuilder1.isNotEmpty()) {
        Title(ButtonComposable.stringResource(dynamicProperty2, 2131886592), dynamicProperty2, 0)
        C.c_2.b(dynamicProperty2, androidx.compose.foundation.layout.c_2.c(i0.l_2.a, 24f))

        // Example: with three checkable items the indices 0, 1, 2 give visibleMenuButton 1, 2, 3,
        // so the 16f spacer is emitted after the first two rows and not after the last.
        instructionBuilder1.forEachIndexed { index, item ->
            val visibleMenuButton = index + 1
            // getIntent returns an Intent only for two ids; for every other id switchBool stays
            // null and the row is drawn with no click action.
            val intent = getIntent(
                menuItemId = item.id,
                context = context
            )
            val switchBool: (() -> Unit)? = if (intent != null) {
                { handleItemButtonClick(item, allowLocationInSettingsLauncher, intent, context) }
            } else null

            val themeColors5 = (dynamicProperty2.k(ThemeColorsDefaults.localThemeColors) as ThemeColors)
                .menuButtonTopTextColor

            val value = ButtonComposable.stringResource(dynamicProperty2, item.enabledTextRes)

            val value18 = ButtonComposable.stringResource(dynamicProperty2, item.disabledTextRes)

            // Checkable items must carry a subtitle, since the !! throws a NullPointerException
            // when it is null; the locked flag mirrors item.isEnabled and the texts come from the
            // item's own enabled and disabled string resources.
            AppUtils.ToggleSetting(
                imageRes = item.iconRes,
                settingName = item.title,
                description = item.subtitle!!,
                clickAction = switchBool,
                locked = item.isEnabled,
                menuButtonTopTextColor = themeColors5,
                enabledText = value,
                disabledText = value18,
                composer = dynamicProperty2,
                changed = 0
            )

            // This Q call and the p(false) below stay paired whether or not the spacer is emitted,
            // one pair per row.
            dynamicProperty2.Q(1312070293)
            if (visibleMenuButton != instructionBuilder1.size) {
                C.c_2.b(dynamicProperty2, androidx.compose.foundation.layout.c_2.c(i0.l_2.a, 16f))
            }
            dynamicProperty2.p(false)
        }
    }
    dynamicProperty2.p(false)
    // Matched by the p(false) after the link-only section, so the pairing holds even when that
    // list is empty.
    dynamicProperty2.Q(1312076617)

    if (instructionBuilder.isNotEmpty()) {
        dynamicProperty2.Q(1312076991)
        // The second title and its 24f spacer appear only when the checkable section was drawn
        // above; otherwise the link-only list starts with just the 24f spacer below.
        if (instructionBuilder1.isNotEmpty()) {
            C.c_2.b(dynamicProperty2, androidx.compose.foundation.layout.c_2.c(i0.l_2.a, 24f))
            val it = ButtonComposable.stringResource(dynamicProperty2, 2131886509)
            Title(it, dynamicProperty2, 0)
        }

        dynamicProperty2.p(false)
        C.c_2.b(dynamicProperty2, androidx.compose.foundation.layout.c_2.c(i0.l_2.a, 24f))

        instructionBuilder.forEachIndexed { index, item ->
            val visibleMenuButton = index + 1
            val intent = getIntent(
                menuItemId = item.id,
                context = context
            )
            val switchVal: (() -> Unit)? = if (intent != null) {
                { handleItemClick(item, context, intent) }
            } else null

            val themeColors6 = (dynamicProperty2.k(ThemeColorsDefaults.localThemeColors) as ThemeColors)
                .menuButtonTopTextColor

            val terminateText = ButtonComposable.stringResource(dynamicProperty2, 2131886361)

            val terminateTextF170 = ButtonComposable.stringResource(dynamicProperty2, 2131886627)

            // Unlike checkable rows, link-only rows are always drawn locked and share fixed
            // enabled and disabled strings rather than per-item ones.
            AppUtils.ToggleSetting(
                imageRes = item.iconRes,
                settingName = item.title,
                description = item.subtitle,
                clickAction = switchVal,
                locked = true,
                menuButtonTopTextColor = themeColors6,
                enabledText = terminateText,
                disabledText = terminateTextF170,
                composer = dynamicProperty2,
                changed = 24576
            )

            dynamicProperty2.Q(1312110445)
            if (visibleMenuButton != instructionBuilder.size) {
                C.c_2.b(dynamicProperty2, androidx.compose.foundation.layout.c_2.c(i0.l_2.a, 16f))
            }
            dynamicProperty2.p(false)
        }
    }

    dynamicProperty2.p(false)
    dynamicProperty2.p(true)

    // When r() returns a scope, the RecomposeLambda stored in its d field later calls this
    // function again through recomposeNotificationSettings; selector 0 picks that branch, with
    // viewModel as firstArg and settings as secondArg.
    val scopeUpdateScope: o0_2? = dynamicProperty2.r()
    if (scopeUpdateScope != null) {
        scopeUpdateScope.d = RecomposeLambda(
            firstArg = viewModel,
            secondArg = settings,
            changedFlags = changed,
            selector = 0,
        )
    }
}

/**
 * Whatever the launched screen returns, the same call is made, so even a cancelled return
 * refreshes the state.
 */
private fun handleActivityResult(viewModel: NotificationSettingViewModel, result: e.b_2) {
    viewModel.updateStateWithTimer()
}

/**
 * The press is logged before the Intent is started, so the event is recorded even if starting the
 * activity throws.
 */
private fun handleItemButtonClick(
    item: MenuItem2.CheckableItem,
    allowLocationInSettingsLauncher: c.h_2,
    intent: Intent,
    context: Context
) {
    AnalyticsLogger.logPressedNotificationSettingButton(item.id)

    // The battery saver screen is opened through the launcher so the state is refreshed on return
    if (item.id == "oneui_id_battery_saver") {
        allowLocationInSettingsLauncher.a(intent)
    } else {
        // Every other checkable id starts its activity directly, so returning from it does not
        // trigger handleActivityResult.
        context.startActivity(intent)
    }
}

/**
 * Used for link-only rows: it does the same logging as handleItemButtonClick but always starts the
 * Intent directly, so no result callback is involved.
 */
private fun handleItemClick(
    item: MenuItem2,
    context: Context,
    intent: Intent
) {
    AnalyticsLogger.logPressedNotificationSettingButton(item.id)
    context.startActivity(intent)
}

/**
 * Entry point for RecomposeLambda selector 0; the flags stored at composition time are OR-ed with
 * 1 and passed through e_2.Z before NotificationSettings runs again, so a stored 0 becomes
 * e_2.Z(1).
 */
internal fun recomposeNotificationSettings(
    viewModel: NotificationSettingViewModel,
    settings: List<MenuItem2>,
    changed: Int,
    composer: o_2,
    changedInt: Int
) {
    NotificationSettings(
        viewModel = viewModel,
        settings = settings,
        composer = composer,
        changed = e_2.Z(changed or 1)
    )
}

/**
 * Draws one section heading with the theme's title color and a copy of the typography's
 * titleTextStyle, and can skip drawing when its input is reported unchanged.
 */
private fun Title(text: String, composer: o_2, changedInt: Int) {
    val composerImpl = composer as s_2
    composerImpl.S(-1818657838)
    // Example: with changedInt 0 the bits under 0xe are clear, so dirty becomes 4 when
    // composerImpl.f(text) is true and 2 when it is false; a nonzero value under that mask is kept
    // as is.
    val dirty = if ((changedInt and 0xe) == 0) {
        changedInt or (if (composerImpl.f(text)) 4 else 2)
    } else {
        changedInt
    }
    // Only dirty values whose bits under 0xb equal 2, such as the 2 from the case above, can skip,
    // and then only when x() returns true; K() is called instead of drawing.
    if ((dirty and 0xb) == 2 && composerImpl.x()) {
        composerImpl.K()
    } else {
        val modifier: i0.o_2 = androidx.compose.foundation.layout.a_2.k(
            androidx.compose.foundation.layout.c_2.a,
            16f,
            0.0f,
            2
        )
        val style: I_2 = I_2.a(
            (composerImpl.k(LocalTypographyHolder.localTypography) as AppTypography).titleTextStyle,
            0L, 0L, V0.j.g, null, 0L, 0L, null, null, 16777211
        )
        m1_2.b(
            text,
            modifier,
            (composerImpl.k(ThemeColorsDefaults.localThemeColors) as ThemeColors).titleTextColor,
            0L, null, 0L, b1.g_2(5), 0L, 0, false, 0, 0,
            style,
            composerImpl,
            (dirty and 0xe) or 0x30,
            0,
            65016
        )
    }
    // Registered whether or not drawing was skipped, so a later restart redraws the heading with
    // the same text and the original changedInt.
    val scope: o0_2? = composerImpl.r()
    if (scope != null) {
        scope.d = { scopeComposer: o_2, scopeChanged: Int ->
            recomposeTitle(text, changedInt, scopeComposer, scopeChanged)
        }
    }
}

/**
 * Mirrors recomposeNotificationSettings: the captured changedInt is OR-ed with 1 and passed
 * through e_2.Z, so a heading first drawn with 0 is redrawn with e_2.Z(1).
 */
private fun recomposeTitle(text: String, changedInt: Int, composer: o_2, changed: Int) {
    Title(
        text = text,
        composer = composer,
        changedInt = e_2.Z(changedInt or 1)
    )
}

/**
 * Maps a menu item id to the Intent its row opens; only the MIUI autostart id and the
 * battery-saver id produce one, and any other id gives null.
 */
private fun getIntent(menuItemId: String, context: Context): Intent? {
    return when (menuItemId) {
        "miui_id_autostart" -> SamsungChecks.miuiAutostartIntent(context)

        "oneui_id_battery_saver" -> {
            Intent().apply {
                // Checked on every call, so each composition picks the action from the current
                // exemption state: an app already ignoring optimizations opens the general
                // optimization list, otherwise the request screen for this package is opened.
                val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                if (powerManager.isIgnoringBatteryOptimizations(context.packageName)) {
                    action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
                } else {
                    action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                    // The request action names the app to exempt through this package: URI built
                    // from the app's own package name.
                    data = Uri.parse("package:" + context.packageName)
                }
            }
        }

        else -> null
    }
}
