package islam.galrivio.domain.usecase

import feature.HomeSection
import app.listeners.ExtendedListener
import app.navgraph.NavGraphRegistrar
import qibla.QiblaApi
import services.ServicesApi
import specialdays.SpecialDaysApi
import webview.WebViewApi
import islam.galrivio.languages.api.LanguagesApi

class HomeSectionsUseCase(
    private val evaluationApi: ExtendedListener,
    private val webViewApi: WebViewApi,
    private val servicesApi: ServicesApi,
    private val specialDaysApi: SpecialDaysApi,
    private val qiblaApi: QiblaApi,
    private val languagesApi: LanguagesApi,
    private val appWidgets: NavGraphRegistrar
) {

    /**
     * Sections come back in this fixed order. Every dependency has to be a HomeSection for this
     * list to compile, whatever its other role.
     */
    fun execute(): List<HomeSection> {
        return listOf(
            evaluationApi,
            webViewApi,
            servicesApi,
            specialDaysApi,
            qiblaApi,
            languagesApi,
            appWidgets
        )
    }
}
