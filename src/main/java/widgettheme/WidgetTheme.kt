package widgettheme

import androidx.glance.color.ColorProviders
import androidx.glance.color.DynamicThemeColorProviders

/** Colours of the home-screen widgets: the launcher's dynamic palette, as Glance gives it. */
object WidgetTheme {
    val colors: ColorProviders = DynamicThemeColorProviders
}
