/*
 * Side effect that BannerViewModel.acceptEvent turns into a banner-pressed analytics event for id.
 */
package islam.galrivio.presentation.screen.widgets.banner.mvi

class BannerPressedEvent(val id: String) : BannerMviSideEffect
