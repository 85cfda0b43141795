/*
 * Holds the banners shown on screen and turns user actions into repository updates and navigation
 * instructions. _banners is a Compose snapshot list, so readers of banners recompose when it
 * changes. It is filled when the view model is created, refilled on every successful location
 * update and shrunk when a banner is hidden. Actions arrive through acceptAction, analytics side
 * effects through acceptEvent, and navigation goes out on news, a shared flow with no replay, so
 * an instruction emitted while nothing is collecting is lost.
 */
package islam.galrivio.presentation.screen.widgets.banner.mvi

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEvents
import banner.BannersRepository
import app.ui.model.BannerDomain
import feature.WebViewApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.galrivio.location.api.LocationFacadeApi
import ru.galrivio.location.api.model.UpdateLocationResult
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import android.net.Uri

class BannerViewModel(
    private val bannersRepository: BannersRepository,
    private val webViewApi: WebViewApi,
    private val locationFacadeApi: LocationFacadeApi,
) : ViewModel() {

    private val _banners = SnapshotStateList<BannerDomain>()
    val banners: List<BannerDomain> get() = _banners

    private val _news = MutableSharedFlow<BannerMviIntent>()
    val news: Flow<BannerMviIntent> = _news

    init {
        // Banners load first, and only then does the location collector start refilling them.
        acceptAction(Started.INSTANCE)
        collectLocationUpdate()
    }

    fun acceptAction(action: BannerMviAction) {
        when (action) {
            Started.INSTANCE -> {
                handleStarted()
            }

            is OnBannerPressed -> {
                handlePressedOnBanner(action.banner)
            }

            is OnHideBannerPressed -> {
                handlePressedOnHideBanner(action.banner)
            }
        }
    }

    fun acceptEvent(event: BannerMviSideEffect) {
        when (event) {
            is BannerPressedEvent -> AnalyticsEvents.eventPressedOnBanner(event.id)
        }
    }

    private fun handleStarted() {
        // A null result leaves the current list untouched, and each pass adds one to every listed
        // banner's stored show count, so a stored 2 becomes 3.
        bannersRepository.getBanners()?.let { list ->
            _banners.clear()
            _banners.addAll(list)

            list.forEach { banner ->
                val numberOfShowBanner = bannersRepository.getNumberOfShowBanner(banner.id)
                bannersRepository.setNumberOfShowBanner(banner.id, numberOfShowBanner + 1)
            }
        }
    }

    private fun handlePressedOnBanner(banner: BannerDomain): Job =
        viewModelScope.launch {
            val urlArgument = URLEncoder.encode(banner.url, StandardCharsets.UTF_8.toString())
            val webViewRoute = webViewApi.route + "/$urlArgument"

            if (banner.openInApp) {
                _news.emit(InAppRouteNavigation(route = webViewRoute))
            } else {
                // The external case still carries the in-app web-view route next to the parsed
                // Uri.
                _news.emit(
                    ExternalUriNavigation(
                        uri = Uri.parse(banner.url),
                        inAppRoute = webViewRoute
                    )
                )
            }
        }

    private fun handlePressedOnHideBanner(banner: BannerDomain): Job =
        viewModelScope.launch(Dispatchers.Default) {
            bannersRepository.hideBanner(banner.id)
            _banners.remove(banner)
        }

    private fun collectLocationUpdate() {
        locationFacadeApi.didUpdateLocation
            .filterIsInstance<UpdateLocationResult.Success>()
            .onEach {
                _banners.clear()
                // Unlike handleStarted, a null result here empties the list, and show counts are
                // not changed.
                _banners.addAll(bannersRepository.getBanners() ?: emptyList())
            }
            .launchIn(viewModelScope)
    }
}
