/*
 * Decides which stories to show: one notification story picked by the current notification setting
 * state, plus a widget story. Each check reads DataStore preferences keyed by the story id. It
 * blocks with runBlocking and first() on a single snapshot. A candidate becomes null when hidden,
 * and the info and widget stories also drop out once opened a day or more ago.
 */
package islam.galrivio.domain.usecase

import android.appwidget.AppWidgetManager
import app.notification.ApiTimeNames
import app.notification.DisabledState
import app.notification.EnabledState
import app.notification.InfoState
import preferences.AppPreferences
import app.vendor.ManufactureDataProvider
import app.vendor.VendorType
import islam.galrivio.presentation.App
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import payment.storyHiddenKey
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit

class StoryListUseCase(
    private val appPreferences: AppPreferences,
    private val rom: ManufactureDataProvider,
    private val appWidgetManager: AppWidgetManager,
) {
    /**
     * True when any opened timestamp is stored for the id, whatever its age; this only sets the
     * wasOpened flag and never filters the story out.
     */
    private fun checkStoryHasBeenOpened(id: String): Boolean =
        runBlocking { StoryOpenedTransform(appPreferences.dataStore.data, id).first() } != null

    private fun checkStoryNotHidden(id: String): Boolean =
        !runBlocking { appPreferences.observe(storyHiddenKey(id)).first() }

    /**
     * Null means never opened, which gives false. The stored value is read as epoch seconds.
     */
    private fun storyWasOpenedOneDayAgo(id: String): Boolean =
        runBlocking { OneDayAgoTransform(appPreferences.dataStore.data, id).first() }?.let {
            val then = LocalDateTime.now().atZone(ZoneId.systemDefault())
            val past = LocalDateTime.ofInstant(Instant.ofEpochSecond(it.toLong()), ZoneId.systemDefault())
            // DAYS.between counts whole days, so a story opened yesterday at 23:00 and checked
            // today at 22:00 gives 0 and stays visible.
            val diff: Long = ChronoUnit.DAYS.between(past, then)
            diff >= 1
        } ?: false

    private fun getNotificationStory(): StoryDomain? =
        when (App.featureProvider.notificationSettingFeature.currentState) {
            // The disabled and API-time states give long, high-priority stories that stay even
            // after opening, unless hidden.
            DisabledState -> {
                val wasOpened = checkStoryHasBeenOpened("story_id_notification_disabled")
                val story =
                    StoryDomain(
                        "story_id_notification_disabled",
                        wasOpened,
                        "Long",
                        "High"
                    )
                if (checkStoryNotHidden("story_id_notification_disabled")) story else null
            }
            ApiTimeNames -> {
                val wasOpened = checkStoryHasBeenOpened("story_id_notification_settings")
                val story =
                    StoryDomain(
                        "story_id_notification_settings",
                        wasOpened,
                        "Long",
                        "High"
                    )
                if (checkStoryNotHidden("story_id_notification_settings"))
                    story
                else
                    null
            }
            // The info story is low priority and, unlike the two above, also disappears once it
            // was opened a full day ago.
            InfoState -> {
                val wasOpened = checkStoryHasBeenOpened("story_id_notification_info")
                val story =
                    StoryDomain(
                        "story_id_notification_info",
                        wasOpened,
                        "Long",
                        "Low"
                    )
                if (checkStoryNotHidden("story_id_notification_info") &&
                    !storyWasOpenedOneDayAgo("story_id_notification_info")
                )
                    story
                else
                    null
            }
            // Notifications already enabled means there is no notification story.
            EnabledState -> null
        }

    private fun getWidgetStory(): StoryDomain? {
        val wasOpened = checkStoryHasBeenOpened("story_id_widgets")
        val story =
            StoryDomain(
                "story_id_widgets",
                wasOpened,
                "Short",
                "Low"
            )
        // False only on MIUI with major version 11 or below; a missing version counts as 0, so it
        // is false there too.
        val deviceIs =
            if (rom.getManufactureData().customOS == VendorType.MIUI &&
                (rom.getManufactureData().majorCustomOSVersion ?: 0) <= 11
            )
                false
            else
                true
        // The && chain short-circuits, so a hidden story skips the later DataStore read and the
        // widget-manager query.
        return if (checkStoryNotHidden("story_id_widgets") &&
            !storyWasOpenedOneDayAgo("story_id_widgets") &&
            deviceIs &&
            appWidgetManager.isRequestPinAppWidgetSupported
        )
            story
        else
            null
    }

    /**
     * Always two entries, the notification story then the widget story; either may be null, so
     * callers must filter.
     */
    fun execute(): List<StoryDomain?> = listOf(
        getNotificationStory(),
        getWidgetStory(),
    )
}
