/*
 * Holds the main activity's state: it reads the onboarding flag once at construction to choose the
 * start route, then keeps watching that flag, location updates, language changes and review
 * events. Screen lifecycle and navigation events come in through acceptAction, which hands each
 * one to a private handler. One-off commands for the screen, such as the location permission
 * request and the review prompt, go out through news. Home-screen widgets are refreshed on the IO
 * dispatcher at init, after a real location change and after each language change.
 */
package islam.galrivio.presentation.mainactivity.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.listeners.ExtendedListener
import islam.galrivio.analytics.Analytics2
import islam.galrivio.data.repository.FeedbackRepository
import islam.galrivio.data.repository.RecurrentPaymentRepository
import islam.galrivio.languages.api.LanguagesApi
import islam.galrivio.presentation.navigation.MainScreen
import islam.galrivio.presentation.navigation.OnboardingWelcomeScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.runBlocking
import preferences.AppPreferences
import app.review.ReviewItem
import ru.galrivio.location.api.LocationFacadeApi
import ru.galrivio.location.api.model.UpdateLocationResult
import ru.galrivio.prayertimes.api.PrayerTimeFacade
import settings.PreferenceKeys
import app.typography.TypographyHolder
import app.navgraph.NavGraphRegistrar

class MainViewModel(
    private val appPreferences: AppPreferences,
    private val locationFacadeApi: LocationFacadeApi,
    private val evaluationApi: ExtendedListener,
    private val evaluationRepository: FeedbackRepository,
    private val prayerTimeFacade: PrayerTimeFacade,
    private val donateRepository: RecurrentPaymentRepository,
    private val appWidgets: NavGraphRegistrar,
    private val languagesApi: LanguagesApi
) : ViewModel() {

    /**
     * runBlocking blocks the constructing thread until the preference flow yields its first value,
     * so startDestination is already correct when the activity first asks for it.
     */
    private var isOnboardingFinished: Boolean = runBlocking {
        appPreferences.observe(PreferenceKeys.IS_ONBOARDING_FINISH).first()
    }
    /**
     * This is created with no replay or buffer, so an action emitted while nothing collects news
     * is lost rather than queued.
     */
    private val _news = MutableSharedFlow<MainAction>()
    val news: Flow<MainAction>
        get() = _news

    init {
        updateWidgets("InvalidProtocolBufferException: MainActivity init")
        collectEvaluationResult()
        // The first value this observer receives usually matches the one read at construction, so
        // the comparison below skips it; only a later change, such as finishing onboarding,
        // reloads the cards.
        appPreferences.observe(PreferenceKeys.IS_ONBOARDING_FINISH)
            .onEach {
                if (isOnboardingFinished != it) {
                    isOnboardingFinished = it
                    updateCards()
                }
            }.launchIn(viewModelScope)
        locationFacadeApi
            .didUpdateLocation
            .onEach { result ->
                when (result) {
                    is UpdateLocationResult.Success -> {
                        // Successful updates that report no change, and failures, leave the
                        // widgets as they are.
                        if (result.isChange) {
                            updateWidgets("InvalidProtocolBufferException: MainActivity didUpdateLocation")
                        }
                    }
                    is UpdateLocationResult.Failed -> {
                    }
                }
            }.launchIn(viewModelScope)
        languagesApi
            .languageChanged
            .onEach {
                updateWidgets("InvalidProtocolBufferException: MainActivity languageChanged")
            }.launchIn(viewModelScope)
    }

    private fun collectEvaluationResult() {
        evaluationApi
            .eventFlow
            .onEach { event ->
                if (event is ReviewItem) {
                    // runCatching also catches CancellationException, which is rethrown so that
                    // cancelling viewModelScope still ends this collector. Other save failures are
                    // sent to Crashlytics, and the collector keeps handling later events.
                    runCatching {
                        evaluationRepository.saveReview(event.stars, event.review)
                    }.onFailure { throwable ->
                        if (throwable is CancellationException) throw throwable
                        FirebaseCrashlytics.getInstance().recordException(throwable)
                    }
                }
            }.launchIn(viewModelScope)
    }

    private fun handleNavigationCompleted() {
        // Until onboarding is finished, completing navigation does nothing.
        if (!isOnboardingFinished) return
        // With automatic location updates on, the screen is asked for permission first; the review
        // prompt then follows from the EnabledChanged event.
        if (locationFacadeApi.automaticUpdateLocations) {
            viewModelScope.launch(Dispatchers.Main) {
                _news.emit(RequestLocationPermission)
            }
        } else {
            requestEvaluation()
        }
    }

    private fun handleOnRestart() {
        viewModelScope.launch {
            TypographyHolder.typography.emit(Unit)
        }
    }

    private fun handleOnStart() {
        viewModelScope.launch(Dispatchers.IO) {
            prayerTimeFacade.onStart()
        }
    }

    private fun handleOnStop() {
        Analytics2.finish()
    }

    /**
     * Each call starts its own coroutine, so two calls within the delay emit RequestEvaluation
     * twice.
     */
    private fun requestEvaluation() = viewModelScope.launch {
        delay(REQUEST_EVALUATION_TIMEOUT)
        _news.emit(RequestEvaluation)
    }

    private fun updateCards() {
        viewModelScope.launch(Dispatchers.IO) {
            // Any failure from loadCards is discarded, and so is the result; the call matters only
            // for what it does.
            runCatching {
                donateRepository.loadCards()
            }
        }
    }

    private fun updateWidgets(logMessage: String) {
        viewModelScope.launch(Dispatchers.IO) {
            appWidgets.updateWidgets(logMessage)
        }
    }

    fun acceptAction(action: MainEvent) {
        when (action) {
            OnStart -> handleOnStart()
            OnRestart -> handleOnRestart()
            OnStop -> handleOnStop()
            NavigationCompleted -> handleNavigationCompleted()
            is EnabledChanged -> {
                if (action.enabled) {
                    locationFacadeApi.updateLocation()
                }
                // The review prompt is requested whether or not location was enabled.
                requestEvaluation()
            }
        }
    }

    val startDestination: String
        get() = if (isOnboardingFinished) {
            MainScreen.route
        } else {
            OnboardingWelcomeScreen.route
        }

    private companion object {
        /**
         * The delay in milliseconds, which is 6 seconds, before RequestEvaluation is emitted.
         */
        const val REQUEST_EVALUATION_TIMEOUT = 6000L
    }
}
