/*
 * Checks the special day widget: its state names the nearest coming day together with that day's
 * postcards from remote config, a postcards action emits a dialog state with those postcards, and
 * the rendered card shows the day's name and, within 30 days of it, a congratulate button. Tapping
 * the first clickable node has to start a chooser activity whose wrapped intent carries the share
 * text. The remote config defaults must be stored before the view model is built, because the
 * state is read straight after construction.
 */
package islam.galrivio.specialdayswidget.presentation

import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import app.config.UpdateEvents
import app.share.ShareLauncher
import app.share.logId
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import islam.galrivio.domain.usecase.HijriYearRangesUseCase
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import resources.AndroidResourceProvider
import specialdays.SpecialDayPostcardsProvider
import java.time.LocalDate
import java.time.chrono.HijrahDate
import java.time.temporal.ChronoUnit

@RunWith(RobolectricTestRunner::class)
class SpecialDayWidgetTest {

    @get:Rule
    val composeRule = createComposeRule()

    private val context = RuntimeEnvironment.getApplication()

    private fun viewModel(): SpecialDayWidgetViewModel {
        FirebaseApp.initializeApp(context)
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val days = listOf("Ramadan", "Eid al-Fitr", "Hajj Starting day", "Arafa day", "Eid al-Adha", "Al-Hijra", "Day of Ashura")
        // This builds a JSON object with one key per day and two image URLs under each; for
        // "Ramadan" the entry is "Ramadan": ["…/Ramadan/1.png", "…/Ramadan/2.png"]. A day's
        // postcards are looked up under its logId, as the assertion on the postcards checks.
        val json = days.joinToString(",", "{", "}") { "\"$it\": [\"http://127.0.0.1/$it/1.png\", \"http://127.0.0.1/$it/2.png\"]" }
        val defaultsSet = remoteConfig.setDefaultsAsync(mapOf<String, Any>("congratulate_images" to json))
        // This blocks until the defaults are stored, because the view model reads them when it is
        // built.
        while (!defaultsSet.isComplete) Thread.sleep(10)
        return SpecialDayWidgetViewModel(
            HijriYearRangesUseCase(), SpecialDayPostcardsProvider(remoteConfig),
            AndroidResourceProvider(context), ShareLauncher(context), UpdateEvents()
        )
    }

    @Test
    fun nearestDayWithItsPostcardsAndTheShareChooser() {
        val viewModel = viewModel()
        val state = viewModel.state.value as Success
        // The nearest day still to come, with the postcards the remote config holds for it.
        assertFalse(state.specialDay.hijraDate.isBefore(HijrahDate.now()))
        val day = state.specialDay.logId
        assertEquals(listOf("http://127.0.0.1/$day/1.png", "http://127.0.0.1/$day/2.png"), state.postcards)

        val shown = runBlocking {
            // UNDISPATCHED starts the wait for first() at once, so the collector is already
            // listening when the action emits its single value.
            val dialog = async(start = CoroutineStart.UNDISPATCHED) { viewModel.showPostcardsDialog.first() }
            viewModel.handleActions(PostcardsPressedAction)
            // The wait is bounded at 5 s, so a missing emission fails the test instead of hanging
            // it.
            withTimeout(5_000) { dialog.await() }
        }
        assertEquals(state.postcards, (shown as SpecialDayPostcardsState).uris)

        // The card: the day's name, and the postcard button only within 30 days of it.
        composeRule.setContent { SpecialDayWidget("islam.islamapp", viewModel) }
        composeRule.onNodeWithText(context.getString(state.specialDay.name)).assertExists()
        // The day count is taken from today's Gregorian date, so a day 12 days away expects the
        // button and a day 45 days away expects none.
        val daysAway = ChronoUnit.DAYS.between(LocalDate.now(), state.specialDay.gregorianDate)
        assertEquals(daysAway < 30, composeRule.onAllNodesWithText("Congratulate").fetchSemanticsNodes().isNotEmpty())

        // The share button opens the chooser with the announcement and the download link.
        composeRule.onAllNodes(hasClickAction()).onFirst().performClick()
        composeRule.waitForIdle()
        // The share launcher starts its chooser through the application context, so the shadow
        // application records it.
        val chooser = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real send intent in EXTRA_INTENT, and the shared text is read from
        // that inner intent.
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith(context.getString(state.specialDay.name) + " is coming on "))
        // The text has two parts, the announcement and then, after a newline, the download link.
        assertTrue(text, text.endsWith("\nhttps://share-link.example/download"))
    }
}
