/*
 * Turns a service data model into the UI model by resolving its label for the app's current
 * locale, parsing its light and dark hex colours, and picking either a bundled drawable or a URL
 * icon. toUI is the only public method, and it hands each field to one of the private helpers.
 */
package app.marker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.net.Uri
import app.service.model.ServiceDataModel
import app.service.model.ServiceIconDataModel
import androidx.compose.ui.graphics.Color as ColorValue
import islam.islamapp.R.drawable as DrawableIds
import java.util.Locale
import language.Language
import service.model.Icon
import service.model.ServiceUIModel as ServiceUiModel

class MarkerUiMapper(val context: Context) {

    fun toUI(model: ServiceDataModel): ServiceUiModel {
        return ServiceUiModel(
            id = model.id,
            icon = mapIcon(model.icon),
            label = model.text.getText(context = context),
            lightColor = mapColor(model.color.light),
            darkColor = mapColor(model.color.dark),
        )
    }

    private fun Map<String, String?>.getText(context: Context): String {
        val localeManager = Language.Companion
        val locale: Locale = localeManager.toLocale(localeManager.getAppLocale(context))
        // The lookup tries the full language tag first, then the "default" key, and falls back to
        // an empty string. For example, for "en-US" it reads the "en-US" key, and if that is
        // absent, the "default" key.
        return get(locale.toLanguageTag()) ?: get(DEFAULT) ?: ""
    }

    private fun mapColor(color: String): ColorValue {
        // A stored value such as "FF0000" becomes "#FF0000". parseColor accepts only #RRGGBB or
        // #AARRGGBB forms and throws IllegalArgumentException for anything else.
        return ColorValue(Color.parseColor("#$color"))
    }

    @SuppressLint("DiscouragedApi")
    private fun mapIcon(icon: ServiceIconDataModel): Icon {
        // A non-null local image name takes priority over the URL.
        return if (icon.localeImage != null) {
            val drawableId = when (icon.localeImage) {
                "ic_quran" -> DrawableIds.ic_quran
                "ic_qibla" -> DrawableIds.ic_qibla
                "ic_calendar" -> DrawableIds.ic_calendar
                else -> null
            }
            Icon.ResourceIcon(drawableId)
        } else {
            // When there is no local image name, a URL is required. If both are null, mapping
            // fails here.
            Icon.UrlIcon(Uri.parse(icon.url ?: throw NullPointerException("Icon is invalidate= $icon")))
        }
    }

    companion object {
        private const val DEFAULT = "default"
    }
}
