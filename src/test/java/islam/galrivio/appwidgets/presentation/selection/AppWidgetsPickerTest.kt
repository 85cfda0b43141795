/*
 * Robolectric tests for the widget picker screen and its view model. Before each test the location
 * and prayer-time facade singletons are cleared by reflection and the prayer-time facade is
 * initialized again, so the view model is built from new instances. One test renders the picker,
 * taps the add button, and checks both the success sheet and a real pin on the shadow widget
 * manager. The other reads the view model's preview list directly.
 */
package islam.galrivio.appwidgets.presentation.selection

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import authorization.UnauthorizedException
import com.google.firebase.FirebaseApp
import islam.galrivio.appwidgets.data.receivers.NextPrayerReceiver
import islam.islamapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.galrivio.location.api.LocationFacadeApi
import ru.galrivio.location.internal.LocationFacadeImpl
import ru.galrivio.prayertimes.api.PrayerTimeFacade
import ru.galrivio.prayertimes.internal.PrayerTimeFacadeImpl
import widget.NextTime
import widget.TimesAndNextTime

@RunWith(RobolectricTestRunner::class)
class AppWidgetsPickerTest {

    @get:Rule
    val composeRule = createComposeRule()

    private val context get() = RuntimeEnvironment.getApplication()

    private lateinit var viewModel: WidgetSelectionViewModel

    @Before
    fun start() {
        FirebaseApp.initializeApp(context)
        // Nulls the static singleton fields through reflection so state left by an earlier test in
        // the same process is not reused.
        LocationFacadeImpl::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        LocationFacadeImpl::class.java.getDeclaredField("component").apply { isAccessible = true }.set(null, null)
        PrayerTimeFacadeImpl::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Must run before the view model is built, since the next line reads
        // PrayerTimeFacade.getInstance().
        PrayerTimeFacade.initialize(context, "key")
        viewModel = WidgetSelectionViewModel(LocationFacadeApi.getInstance(), PrayerTimeFacade.getInstance())
    }

    /** The picker pins the widget on the page shown; the launcher's callback opens the "widget added" sheet. */
    @Test
    fun addingTheShownWidgetPinsItAndShowsTheSuccessSheet() {
        // Turns on pin support in the shadow widget manager; the add flow depends on it both to
        // pin and to fire the callback that opens the sheet.
        shadowOf(AppWidgetManager.getInstance(context)).setRequestPinAppWidgetSupported(true)
        composeRule.setContent { AppWidgetsPicker(rememberNavController(), viewModel) }
        composeRule.onNodeWithText(context.getString(R.string.add_widget)).performClick()
        composeRule.onNodeWithText(context.getString(R.string.widget_added)).assertExists()
        // Counts widgets bound to the NextPrayerReceiver provider. Exactly one means the page
        // shown first is that widget and the tap pinned it once.
        val pinned = AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, NextPrayerReceiver::class.java))
        assertEquals(1, pinned.size)
    }

    /** The two previews start from the facade's first answer: here the licence's refusal, shown as loading. */
    @Test
    fun previewsHoldTheRefusedTimes() {
        // The casts below also fix the order: index 0 must be a NextTime and index 1 a
        // TimesAndNextTime, or a ClassCastException fails the test.
        val previews = viewModel.previews
        assertEquals(2, previews.size)
        assertTrue((previews[0] as NextTime).result.exceptionOrNull() is UnauthorizedException)
        assertTrue((previews[1] as TimesAndNextTime).result.exceptionOrNull() is UnauthorizedException)
    }
}
