/*
 * Marker interface with no members, implemented by banner actions such as Started.
 */
package islam.galrivio.presentation.screen.widgets.banner.mvi;

public interface BannerMviAction {}
