/*
 * Navigation instruction emitted for banners without openInApp, with parsed URI and web-view
 * route.
 */
package islam.galrivio.presentation.screen.widgets.banner.mvi

import android.net.Uri

class ExternalUriNavigation(
    val uri: Uri,
    val inAppRoute: String,
) : BannerMviIntent
