/*
 * Describes a navigation destination: a web view route, an in-app deeplink, or an external URL
 * that also carries a web view route.
 */
package service.model

import android.net.Uri

sealed class NavTarget {
    data class WebView(val route: String) : NavTarget()

    data class InApp(val deeplink: Uri) : NavTarget()

    data class OutApp(
        val outAppUrl: Uri,
        val webViewRoute: String,
    ) : NavTarget()
}
