/*
 * Tests the prayer-time module's notification sounds: the local sound list, the remote catalogue
 * and the player. Each test runs a loopback HttpServer on a free port as the sound source or
 * catalogue. The test points the module at that server by writing base URLs into the
 * "PrayerTimesEndpoints" preferences before it creates a use case. Asynchronous results are
 * awaited either on the use case's flow or by pumping the main looper with waitFor. After every
 * test, the server is stopped and the facade's player is stopped and released.
 */
package ru.galrivio.prayertimes.api

import android.content.Context
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.galrivio.prayertimes.R
import ru.galrivio.prayertimes.api.models.NotificationParam
import ru.galrivio.prayertimes.api.models.NotificationSound
import ru.galrivio.prayertimes.api.models.NotificationSoundPlayStatus
import ru.galrivio.prayertimes.api.models.NotificationSoundResult
import ru.galrivio.prayertimes.api.models.NotificationSoundType
import ru.galrivio.prayertimes.api.models.TimeNames
import ru.galrivio.prayertimes.internal.PrayerTimesEndpoints

/** Player, local sounds, remote catalogue, through the facade's entries. */
@RunWith(RobolectricTestRunner::class)
class NotificationSoundsTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Port 0 lets the system choose a free port; base reads the port that was actually bound.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val base get() = "http://127.0.0.1:${server.address.port}"

    /**
     * The handler sends exactly body.size bytes, so the declared length matches what is written.
     */
    private fun serve(path: String, status: Int, body: ByteArray, type: String) {
        server.createContext(path) { exchange ->
            exchange.responseHeaders.add("Content-Type", type)
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
    }

    @After
    fun stop() {
        server.stop(0)
        // The player belongs to the facade singleton, so it is stopped and released here to keep
        // the next test from inheriting playback.
        PrayerTimeFacade.getInstance().player.run { stop(); release() }
    }

    /**
     * commit() writes synchronously, so a use case created right after already sees the new URL.
     */
    private fun pointSoundsAt(url: String) =
        context.getSharedPreferences("PrayerTimesEndpoints", Context.MODE_PRIVATE).edit()
            .putString(PrayerTimesEndpoints.SOUNDS_BASE_URL, url).commit()

    @Test
    fun localListOffersTheBuiltInsAndTheCurrentChoiceWithAdhanLast() {
        val facade = PrayerTimeFacade.initialize(context, "key")
        val own = NotificationSound("Own", mapOf("default" to "Own"), NotificationSoundType.Alarm, uri = "$base/own.wav")
        // This replaces only the ASR entry with the custom sound and keeps a disabled prepare
        // reminder.
        facade.notificationParams = facade.notificationParams + (TimeNames.ASR to NotificationParam(own, NotificationParam.disabled.prepareNotificationParam))
        val usecase = PrayerTimeFacade.getLocalNotificationSoundsUsecase(context)
        // The test polls until "Own" appears, because the new params reach the list
        // asynchronously.
        val ids = waitFor { usecase.execute(TimeNames.ASR, false).map { it.id }.takeIf { "Own" in it } }
        assertEquals(
            listOf("Disabled", "Silent", "Default", "Long_Sonar", "Own", "Mishary_Rashid_Alafasy", "Muhammad-Nabi"),
            ids,
        )
        // The prepare reminder's list adds nothing: its sound is a built-in.
        assertEquals(6, usecase.execute(TimeNames.ASR, true).size)
    }

    @Test
    fun remoteCatalogueComesFromTheServerAndFailsAfterThreeTries() {
        serve(
            "/notification_sounds/sounds.json", 200,
            """[{"id":"Makkah","name":{"default":"Makkah"},"type":"Azan","countryCode":"SA",
               "fajrTimeRange":[20.0,35.0],"url":"$base/makkah.wav"},
               {"id":"Default","name":{"default":"Default"},"type":"Default"}]""".toByteArray(),
            "application/json",
        )
        server.start()
        pointSoundsAt(base)
        val usecase = PrayerTimeFacade.getRemoteNotificationSoundsUsecase(context)
        usecase.execute()
        // The test takes the first non-Loading value and fails if none arrives within 10 s.
        val result = runBlocking { withTimeout(10_000) { usecase.sounds.first { it !is NotificationSoundResult.Loading } } }
        val sounds = (result as NotificationSoundResult.Success).sounds
        // The catalogue's "Azan" type must come out as Adhan.
        assertEquals(NotificationSoundType.Adhan, sounds[0].type)
        assertEquals("$base/makkah.wav", sounds[0].uri)
        // A bundled id plays the module's own raw sound, whatever the catalogue says.
        assertEquals(NotificationSound.default.uri, sounds[1].uri)

        // No handler serves this path, so the HttpServer answers 404. The 15 s timeout leaves room
        // for the retries before Failed.
        pointSoundsAt("$base/missing")
        val failing = PrayerTimeFacade.getRemoteNotificationSoundsUsecase(context)
        failing.execute()
        val failed = runBlocking { withTimeout(15_000) { failing.sounds.first { it !is NotificationSoundResult.Loading } } }
        assertEquals(NotificationSoundResult.Failed, failed)
    }

    @Test
    fun playerReportsSuccessForLocalAndCachedRemoteSoundsAndFailureForAMissingOne() {
        // The bundled sonar bytes are served as a remote file, so the remote case has a real WAV
        // to decode.
        val wav = context.resources.openRawResource(R.raw.sonar).readBytes()
        serve("/sounds/remote.wav", 200, wav, "audio/wav")
        server.start()
        val player = PrayerTimeFacade.initialize(context, "key").player
        val statuses = mutableListOf<NotificationSoundPlayStatus>()

        player.play(NotificationSound.longSonar, timeName = TimeNames.DHUHR, statusCallback = { statuses += it })
        // A bundled sound must report Success at once, since the statuses are checked without
        // waiting.
        assertEquals(listOf<NotificationSoundPlayStatus>(NotificationSoundPlayStatus.Success), statuses)

        statuses.clear()
        val remote = NotificationSound("Remote", mapOf("default" to "Remote"), NotificationSoundType.Alarm, uri = "$base/sounds/remote.wav")
        player.play(remote, timeName = TimeNames.DHUHR, statusCallback = { statuses += it })
        waitFor { statuses.lastOrNull()?.takeIf { it == NotificationSoundPlayStatus.Success } }

        statuses.clear()
        val missing = remote.copy(id = "Missing", uri = "$base/sounds/missing.wav")
        player.play(missing, timeName = TimeNames.DHUHR, statusCallback = { statuses += it })
        waitFor { statuses.lastOrNull()?.takeIf { it == NotificationSoundPlayStatus.Failure } }
        player.stop()
        // A missing file must never produce a Success status before or after its Failure.
        assertTrue(statuses.none { it == NotificationSoundPlayStatus.Success })
    }

    /** Runs the main looper (where the player and the facade post) until [value] gives non-null. */
    private fun <T> waitFor(value: () -> T?): T {
        // This makes up to 200 rounds of 100 ms of looper time plus 50 ms of real sleep, so at
        // most about 10 s of wall time before it fails.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            value()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }
}
