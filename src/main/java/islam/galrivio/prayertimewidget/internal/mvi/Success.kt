/*
 * Widget event pairing a domain model with its UI model, compared by value.
 */
package islam.galrivio.prayertimewidget.internal.mvi

internal data class Success(
    val domainModel: PrayerTimeWidgetDomainModel,
    val uiModel: PrayerTimeWidgetUiModel,
) : WidgetEvent
