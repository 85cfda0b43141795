/*
 * Navigation instruction emitted for openInApp banners, holding the encoded web-view route.
 */
package islam.galrivio.presentation.screen.widgets.banner.mvi

class InAppRouteNavigation(val route: String) : BannerMviIntent
