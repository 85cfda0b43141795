/*
 * Drives the special-days widget. On creation and on resume it takes the current and next year's
 * special days, finds the nearest one on or after today, loads its postcards and publishes a
 * Success into the Compose state. UI events enter through handleActions. The share, postcard and
 * dialog handlers act only while the state is Success: each logs an analytics event, then builds
 * share text or an image through ShareLauncher or emits a dialog request on showPostcardsDialog.
 * Remote config updates refresh only the postcards of the day already shown.
 */
package islam.galrivio.specialdayswidget.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.UpdateEvents
import app.share.ShareAnalytics
import app.share.ShareLauncher
import app.share.logId
import islam.islamapp.R
import specialdays.SpecialDayPostcardsProvider
import resources.AndroidResourceProvider
import resources.ResourceProvider
import calendar2.SpecialDay
import islam.galrivio.analytics.Analytics2
import islam.galrivio.domain.usecase.HijriYearRangesUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.dates.DateComparator
import android.graphics.drawable.Drawable
import java.time.Year
import java.time.chrono.HijrahDate
import java.util.Locale
import org.json.JSONObject

class SpecialDayWidgetViewModel(
    private val getSpecialDaysUsecase: HijriYearRangesUseCase,
    private val specialDaysRepository: SpecialDayPostcardsProvider,
    private val resourceProvider: ResourceProvider,
    private val shareUtil: ShareLauncher,
    private val remoteConfigUpdated: UpdateEvents
) : ViewModel() {
    /**
     * One-shot dialog requests. A MutableSharedFlow made with defaults has no replay or buffer, so
     * emit waits for the current collectors, and a request made while nothing collects is dropped.
     */
    private val _showPostcardsDialog = MutableSharedFlow<SpecialDayPostcardsState>()
    val showPostcardsDialog: Flow<SpecialDayPostcardsState> = _showPostcardsDialog

    /**
     * Starts as InitialState and is replaced by a Success in handleStarted, which init runs before
     * the constructor returns.
     */
    val state: MutableState<WidgetState> = mutableStateOf(InitialState)

    /**
     * Loading first means a config update arriving later finds a Success to refresh. An update
     * that lands while the state is not Success is ignored.
     */
    init {
        handleActions(StartedAction)
        collectRemoteConfigUpdated()
    }

    // Reloads the postcards of the shown special day whenever the remote config is updated
    private fun collectRemoteConfigUpdated() {
        // Keeps the same specialDay and currentHijrahDate and swaps only the postcards list
        // through copy.
        remoteConfigUpdated.remoteUpdated.onEach {
            val localState = state.value
            if (localState is Success) {
                state.value = localState.copy(postcards = specialDaysRepository.getPostcards(localState.specialDay))
            }
        }.launchIn(viewModelScope)
    }

    private fun handleStarted() {
        // The nearest special day that falls today or later
        val todaySpecialDay = getSpecialDays().first {
            // Days falling on today count as well as later ones. HijrahDate.now() is read
            // separately for each check and again for currentHijrahDate. If no day in the list
            // qualifies, first throws NoSuchElementException.
            HijrahDate.now().isBefore(it.hijraDate) || HijrahDate.now().isEqual(it.hijraDate)
        }
        val postcards = specialDaysRepository.getPostcards(todaySpecialDay)
        state.value = Success(
            currentHijrahDate = HijrahDate.now(),
            specialDay = todaySpecialDay,
            postcards = postcards
        )
    }

    /**
     * Gathers days for the current and next Gregorian year: with it = 0 and 1 in 2025, the years
     * asked are 2025 and 2026, so the list covers the turn of the year. Sorting by Hijri date lets
     * first in handleStarted pick the earliest upcoming day.
     */
    private fun getSpecialDays(): List<SpecialDay> {
        return buildList {
            repeat(2) {
                val year = Year.now().plusYears(it.toLong())
                addAll(getSpecialDaysUsecase.execute(year))
            }
        }.sortedWith(HijrahDateComparator())
    }

    private fun handleShareButtonPressed(locale: Locale) {
        val currentState = state.value
        if (currentState is Success) {
            val specialDay = currentState.specialDay
            val logId = specialDay.logId
            Analytics2.logEvent("Event share click", mapOf("Event" to logId))

            // Resolving a string with format arguments needs the Android context, which is reached
            // by casting the provider to AndroidResourceProvider.
            val context = (resourceProvider as AndroidResourceProvider).context
            val textRes = R.string.special_day_is_coming_in
            val dayName = resourceProvider.getString(specialDay.name)
            val date = specialDay.gregorianDate.format(DateComparator.formatterFor("d MMMM"))
            // The day name and a date such as "5 March" fill the string's placeholders, and
            // SHARE_APP_TEXT_LINK follows on a new line.
            val textToShare = context.getString(textRes, dayName, date) + "\n$SHARE_APP_TEXT_LINK"
            // Uses the same Event key as the click event above, serialized as JSON text for
            // ShareAnalytics.
            val json = JSONObject().apply {
                put("Event", specialDay.logId)
            }.toString()

            shareUtil.shareText(textToShare, ShareAnalytics("Event share app select", json))
        }
    }

    /**
     * Runs on Dispatchers.IO because writing the drawable to a file is I/O, and returns the
     * launched Job.
     */
    private fun handlePressedOnPostcard(postcardName: String, drawable: Drawable, applicationId: String) =
        viewModelScope.launch(Dispatchers.IO) {
            val currentState = state.value
            if (currentState is Success) {
                val specialDay = currentState.specialDay
                val logId = specialDay.logId
                Analytics2.logEvent(
                    "Congratulate share click", mapOf(
                        "Event" to logId,
                        "URL" to postcardName
                    )
                )
                // A null uri means no file was made, so nothing is shared, though the click event
                // above has already been logged.
                val uri = shareUtil.createFileFromDrawable(drawable, applicationId)
                if (uri != null) {
                    val json = JSONObject().apply {
                        put("Event", specialDay.logId)
                        put("URL", postcardName)
                    }.toString()
                    shareUtil.shareImage(
                        text = SHARE_APP_TEXT_LINK,
                        uri = uri,
                        analytics = ShareAnalytics("Congratulate share app select", json)
                    )
                }
            }
        }

    private fun handlePostcardsButtonPressed() = viewModelScope.launch(Dispatchers.IO) {
        val currentState = state.value
        if (currentState is Success) {
            Analytics2.logEvent(
                "Congratulate show",
                mapOf("Event" to currentState.specialDay.logId)
            )
            // Null postcards request no dialog, while an empty list is still emitted.
            currentState.postcards?.let {
                _showPostcardsDialog.emit(SpecialDayPostcardsState(it))
            }
        }
    }

    /**
     * Single entry point for UI events. ResumedAction reloads exactly like StartedAction, so the
     * shown day is recomputed each time the widget resumes.
     */
    fun handleActions(action: WidgetAction) {
        when (action) {
            StartedAction, ResumedAction -> handleStarted()
            is ShareButtonPressed -> handleShareButtonPressed(action.locale)
            is PostcardsPressedAction -> handlePostcardsButtonPressed()
            is PressedOnPostcard -> handlePressedOnPostcard(action.postcardName, action.drawable, action.applicationId)
        }
    }

    /**
     * Orders by hijraDate through compareValues. Because sortedWith is stable, days with equal
     * dates keep the order the use case returned.
     */
    private class HijrahDateComparator : Comparator<SpecialDay> {
        override fun compare(a: SpecialDay, b: SpecialDay): Int {
            return compareValues(a.hijraDate, b.hijraDate)
        }
    }

    companion object {
        private const val SHARE_APP_TEXT_LINK = "https://share-link.example/download"
    }
}
