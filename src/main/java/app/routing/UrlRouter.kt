/*
 * Turns a service URL model into a navigation target chosen by its mode string. It picks the URL
 * for the app's current language tag and falls back to the "default" entry. Web view targets embed
 * the URL-encoded address after the web view route. Out-of-app targets carry both the parsed URI
 * and a web view route built the same way.
 */
package app.routing

import android.content.Context
import androidx.core.net.toUri
import app.service.model.ServiceUrlDataModel
import java.net.URLEncoder
import language.Language
import service.model.NavTarget
import feature.WebViewApi

class UrlRouter(
    private val context: Context,
    private val webViewApi: WebViewApi
) {
    fun getRouteType(urlModel: ServiceUrlDataModel): NavTarget {
        // The lookup key is the full language tag, so a tag such as en-US misses an entry keyed en
        // and falls back to default.
        val locale = Language.toLocale(
            Language.getAppLocale(context)
        )
        // An unknown mode throws NullPointerException with the mode in its message, and getValue
        // throws NoSuchElementException when the tag lookup misses and no default key exists.
        return when (urlModel.mode) {
            "WebView" -> {
                NavTarget.WebView(
                    "${webViewApi.route}/${
                        URLEncoder.encode(
                            urlModel.urls[locale.toLanguageTag()] ?: urlModel.urls.getValue(DEFAULT),
                            Charsets.UTF_8.name()
                        )
                    }"
                )
            }

            "InApp" -> {
                // In-app navigation ignores the locale and reads only the default entry.
                NavTarget.InApp(urlModel.urls.getValue(DEFAULT).toUri())
            }

            "OutApp" -> {
                NavTarget.OutApp(
                    outAppUrl = (urlModel.urls[locale.toLanguageTag()]
                        ?: urlModel.urls.getValue(DEFAULT)).toUri(),
                    webViewRoute = "${webViewApi.route}/${
                        URLEncoder.encode(
                            urlModel.urls[locale.toLanguageTag()]
                                ?: urlModel.urls.getValue(DEFAULT),
                            Charsets.UTF_8.name()
                        )
                    }"
                )
            }

            else -> throw NullPointerException("Url mode is invalidate= ${urlModel.mode}")
        }
    }

    companion object {
        private const val DEFAULT = "default"
    }
}
