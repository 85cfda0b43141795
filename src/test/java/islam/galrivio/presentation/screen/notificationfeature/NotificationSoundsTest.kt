/*
 * Shows the sound picker with a NotificationSoundsViewModel over the prayer-times facade, its
 * remote and local sound use cases and a UI mapper, and records every result it hands back.
 * showPicker points the facade's sounds base URL at either a LocalSoundsCatalogue or an in-process
 * HttpServer. It then initializes the facade, stores default params for all times, optionally
 * fetches the catalogue, and renders the picker. Tests wait on visible text while advancing the
 * main looper, and the After step shuts the server and the singleton player.
 */
package islam.galrivio.presentation.screen.notificationfeature

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.sun.net.httpserver.HttpServer
import islam.galrivio.presentation.screen.notificationfeature.sounds.mvi.NotificationSoundsViewModel
import islam.galrivio.presentation.screen.notificationfeature.sounds.ui.DrawNotificationSounds
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import notificationsounds.NotificationSoundSelected
import notificationsounds.NotificationSoundsArgument
import notificationsounds.NotificationSoundsResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.galrivio.prayertimes.api.PrayerTimeFacade
import ru.galrivio.prayertimes.api.models.NotificationParam
import ru.galrivio.prayertimes.api.models.NotificationSound
import ru.galrivio.prayertimes.api.models.PrepareNotificationParam
import ru.galrivio.prayertimes.api.models.TimeNames
import ru.galrivio.prayertimes.internal.PrayerTimesEndpoints
import soundscatalogue.LocalSoundsCatalogue
import soundsui.NotificationSoundsUiMapper

/** The sound picker, through its screen and ViewModel, on the prayer-times module's player and sound lists
 * (the catalogue from its stand-in; the failure cases from a server of their own). */
@RunWith(RobolectricTestRunner::class)
class NotificationSoundsTest {

    @get:Rule
    val composeRule = createComposeRule()

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Port 0 lets the system choose a free loopback port; base reads the bound port, so it is
     * valid as soon as the server is created, before start.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val base get() = "http://127.0.0.1:${server.address.port}"
    /**
     * Filled by the callback given to DrawNotificationSounds in showPicker.
     */
    private val results = mutableListOf<NotificationSoundsResult>()

    @After
    fun stop() {
        server.stop(0)
        // The player belongs to the facade singleton, so it is stopped and released here rather
        // than left running into the next test.
        PrayerTimeFacade.getInstance().player.run { stop(); release() }
    }

    private fun showPicker(argument: NotificationSoundsArgument, soundsBase: String = base, fetchCatalogue: Boolean = false) {
        // The base URL is committed synchronously, ahead of initialize, which reads these
        // preferences.
        context.getSharedPreferences("PrayerTimesEndpoints", Context.MODE_PRIVATE).edit()
            .putString(PrayerTimesEndpoints.SOUNDS_BASE_URL, soundsBase).commit()
        val facade = PrayerTimeFacade.initialize(context, "key")
        // The local list starts from each time's stored choice: store one for every time first.
        facade.notificationParams = TimeNames.entries.associateWith { NotificationParam.default }
        // Each of the 100 rounds checks whether every TimeNames entry has a param. If not, it runs
        // the main looper's clock for 20 ms and sleeps 20 ms of real time.
        repeat(100) {
            if (facade.notificationParams.keys.containsAll(TimeNames.entries)) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        val remote = PrayerTimeFacade.getRemoteNotificationSoundsUsecase(context)
        // With fetchCatalogue set, the remote list is loaded before the view model is built.
        if (fetchCatalogue) remote.execute()
        val viewModel = NotificationSoundsViewModel(
            facade, remote, PrayerTimeFacade.getLocalNotificationSoundsUsecase(context),
            NotificationSoundsUiMapper(context, context.resources),
        )
        composeRule.setContent { DrawNotificationSounds(viewModel, argument) { results += it } }
    }

    /** The player and the catalogue post to the main looper with delays: let its clock run while waiting. */
    private fun waitForText(text: String) = composeRule.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun aCatalogueAdhanIsListedPlayedAndHandedBack() {
        // The catalogue serves the listed sounds.json at its own baseUrl; use closes it once the
        // result has been checked.
        LocalSoundsCatalogue(File("stubs/soundscatalogue/sounds.json")).use { catalogue ->
            showPicker(NotificationSoundsArgument(TimeNames.ASR, false, NotificationParam.default), catalogue.baseUrl, fetchCatalogue = true)
            waitForText("Makkah adhan")
            composeRule.onNodeWithText("Long sonar").assertExists()
            composeRule.onNodeWithText("Makkah adhan").performClick()
            // Handed back once the player has the whole file from the stand-in.
            composeRule.waitUntil(15_000) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                results.isNotEmpty()
            }
            val picked = (results.single() as NotificationSoundSelected).sound
            // The uri is the catalogue base URL joined with the file path, so the picked sound
            // keeps the address the catalogue was served from.
            assertEquals("Makkah" to "${catalogue.baseUrl}/notification_sounds/files/makkah.wav", picked.id to picked.uri)
        }
    }

    @Test
    fun aPrepareReminderOffersOnlyTonesAndASoundThatFailsAsksToRetry() {
        // Two entries, an Azan and an Alarm. Only sounds.json gets a handler, so the server
        // answers both sound URLs with 404.
        val catalogue = """[{"id":"Makkah","name":{"default":"Makkah"},"type":"Azan","countryCode":"SA","url":"$base/makkah.wav"},
            {"id":"Chime","name":{"default":"Chime"},"type":"Alarm","url":"$base/missing.wav"}]""".toByteArray()
        server.createContext("/notification_sounds/sounds.json") { exchange ->
            exchange.sendResponseHeaders(200, catalogue.size.toLong())
            exchange.responseBody.use { it.write(catalogue) }
        }
        server.start()
        // The reminder is on, ten minutes before the time, with the long sonar tone.
        val param = NotificationParam(NotificationSound.default, PrepareNotificationParam(true, 10, NotificationSound.longSonar))
        // Fajr, with true and the param above, so the list is built for its reminder.
        showPicker(NotificationSoundsArgument(TimeNames.FAJR, true, param), fetchCatalogue = true)

        waitForText("Chime")
        // Adhans are no reminder sounds, even for a fard time.
        assertEquals(0, composeRule.onAllNodesWithText("Makkah").fetchSemanticsNodes().size)
        composeRule.onNodeWithText("Chime").performClick()
        // Chime's URL answers 404, so playback fails and the picker shows a retry dialog.
        waitForText("The sound could not be played")
        composeRule.onNodeWithText("Cancel").performClick()
        composeRule.runOnIdle { assertEquals(emptyList<NotificationSoundsResult>(), results) }
    }

    @Test
    fun aCatalogueThatFailsToLoadOffersARetryAndANonFardTimeGetsNoAdhan() {
        // Flipped after the first failure so that the retry meets a working catalogue.
        var up = false
        val catalogue = """[{"id":"Makkah","name":{"default":"Makkah"},"type":"Azan","countryCode":"SA","url":"$base/makkah.wav"},
            {"id":"Chime","name":{"default":"Chime"},"type":"Alarm","url":"$base/chime.wav"}]""".toByteArray()
        server.createContext("/notification_sounds/sounds.json") { exchange ->
            if (up) exchange.sendResponseHeaders(200, catalogue.size.toLong()) else exchange.sendResponseHeaders(404, -1)
            exchange.responseBody.use { if (up) it.write(catalogue) }
        }
        server.start()
        // Sunrise is passed as a time that is not fard, so the loaded list must hold no adhan.
        showPicker(NotificationSoundsArgument(TimeNames.SUNRISE, false, NotificationParam.default), fetchCatalogue = true)
        waitForText("Something went wrong")
        up = true
        composeRule.onNodeWithText("Try again").performClick()
        waitForText("Chime")
        assertEquals(0, composeRule.onAllNodesWithText("Something went wrong").fetchSemanticsNodes().size)
        assertEquals(0, composeRule.onAllNodesWithText("Makkah").fetchSemanticsNodes().size)
    }
}
