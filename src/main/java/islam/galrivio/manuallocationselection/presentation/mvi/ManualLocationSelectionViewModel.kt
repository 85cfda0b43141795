/*
 * Drives a manual location search screen whose state is a Compose state and whose one-off effects
 * go through a shared flow. Each text change cancels pending work, waits 600 ms, then searches
 * through LocationFacadeApi and maps the result into a Success or Error state. Picking a place
 * reverse-geocodes it, resolves its time zone, stores the built placemark on the facade and then
 * emits PlaceSelectedEffect. UI input enters through acceptAction, while acceptEvent reports
 * analytics, including the average gap between recorded keystrokes.
 */
package islam.galrivio.manuallocationselection.presentation.mvi

import app.search.analytics.finish
import app.search.analytics.selectLocation
import app.search.analytics.showResult
import app.search.analytics.showScreen
import android.content.res.Resources
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import mapper.SearchResultMapper
import model.PlaceUiModel
import ru.galrivio.location.api.LocationFacadeApi
import ru.galrivio.location.internal.data.mapper.mapTotoPlacemark
import timezone.IaTimeZone

class ManualLocationSelectionViewModel(
    private val iaTimeZone: IaTimeZone,
    private val locationFacadeApi: LocationFacadeApi,
) : ViewModel() {

    /**
     * Holds the debounce wait; searchJob holds the search launched after it, and handleTextChanged
     * cancels both so that only the latest query can write state.
     */
    private var delayJob: Job? = null
    private var searchJob: Job? = null

    val state = mutableStateOf<ScreenState>(InitialState)

    private val _news = MutableSharedFlow<ScreenEffect>()
    val news = _news

    // Timestamps of each text input, used to report the average typing interval
    private val inputDelays = mutableListOf<LocalDateTime>()

    init {
        // Reports the screen as shown once for each ViewModel instance.
        acceptEvent(ShowScreenAction)
    }

    private suspend fun getAddress(text: String) {
        val locale = Locale.getDefault()

        // Despite its name, places receives the failure's exception from exceptionOrNull, or null
        // when the search succeeded.
        val places = locationFacadeApi.searchLocation(text, locale).onSuccess {
            // Ignore results of a search that has been cancelled meanwhile
            if (!currentCoroutineContext().isActive) {
                return@onSuccess
            }

            acceptEvent(StatusMessage("Success"))
            // An empty result list is shown as an Error for the same query text, just like a
            // failed search.
            state.value = if (it.isEmpty()) {
                Error(text)
            } else {
                Success(
                    domainModel = ManualLocationSelectionDomainModel(it),
                    uiModel = ManualLocationSelectionUiModel(places = SearchResultMapper.toUI(it)),
                )
            }
        }.exceptionOrNull()

        if (places != null) {
            if (!currentCoroutineContext().isActive) {
                return
            }

            // NotFoundException is reported as "Not found"; any other failure is reported as
            // "Error".
            acceptEvent(StatusMessage(if (places is Resources.NotFoundException) "Not found" else "Error"))

            state.value = Error(text)
        }
    }

    private fun handlePlaceSelected(
        model: PlaceUiModel,
    ) {
        acceptEvent(SelectLocationAction)
        viewModelScope.launch(Dispatchers.Default) {
            // Switches to SelectedState at once, so the results are replaced while geocoding runs.
            state.value = SelectedState

            val location = model.placemark.iLocation.location
            // A failed reverse geocode gives a null address, and the selection still goes ahead
            // without it.
            val reverseGeocoding = locationFacadeApi.reverseGeocoding(
                location.latitude,
                location.longitude,
                Locale.ENGLISH,
            ).getOrNull()

            // If the time zone lookup fails, the device's default zone id is used instead.
            val timezoneId = iaTimeZone.timeZone(location).getOrElse { ZoneId.systemDefault().id }

            val useCaseModel = mapTotoPlacemark(
                location = location,
                address = reverseGeocoding,
                oSMAddress = model.placemark,
                zoneId = timezoneId,
            )

            locationFacadeApi.placemark = useCaseModel
            // Set right after the manually chosen placemark is stored.
            locationFacadeApi.automaticUpdateLocations = false

            _news.emit(PlaceSelectedEffect)
        }
    }

    private fun handlePressedOnCancel() {
        viewModelScope.launch {
            _news.emit(FinishEffect)
        }
    }

    private fun handleTextChanged(text: String) {
        // Every change is timestamped, including clearing the field.
        inputDelays.add(LocalDateTime.now())

        searchJob?.cancel()
        delayJob?.cancel()
        // Empty text returns to InitialState and starts no search.
        if (text.isEmpty()) {
            state.value = InitialState
        } else {
            state.value = LoadingState
            delayJob = viewModelScope.launch(Dispatchers.Default) {
                // Debounce input before starting the search
                delay(600)

                // This is launched in viewModelScope, not as a child of delayJob, so it is stored
                // and cancelled on its own.
                searchJob = viewModelScope.launch(Dispatchers.Default) {
                    getAddress(text)
                }
            }
        }
    }

    fun acceptAction(action: ScreenEvent) {
        when (action) {
            PressedOnCancel -> {
                handlePressedOnCancel()
            }

            is SearchQueryChangedAction -> {
                handleTextChanged(action.text)
            }

            is PlaceSelectedAction -> {
                handlePlaceSelected(action.model)
            }
        }
    }

    fun acceptEvent(event: ScreenAction) {
        when (event) {
            is StatusMessage -> showResult(event.status)
            SelectLocationAction -> {
                // At least two timestamps are needed for one interval; for example, inputs at 0,
                // 200 and 600 ms give gaps of 200 and 400, so selectLocation receives 300.
                if (inputDelays.size > 1) {
                    selectLocation(
                        inputDelays.zipWithNext { current, next -> ChronoUnit.MILLIS.between(current, next) }
                            .average()
                            .toLong(),
                    )
                }
            }

            FinishAction -> finish()
            ShowScreenAction -> showScreen()
        }
    }
}
