/*
 * Action asking to share the current special day, carrying the caller's locale.
 */
package islam.galrivio.specialdayswidget.presentation

import java.util.Locale

class ShareButtonPressed(val locale: Locale) : WidgetAction
