package properties

import app.ui.model.BannerDomain
import islam.galrivio.analytics.Analytics2

/** Logs that [banner] was shown on the home screen. */
fun propertiesShowBanner(banner: BannerDomain) {
    Analytics2.logEvent("Banner show", listOf(Pair("Banner", banner.id)))
}
