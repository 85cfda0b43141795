/*
 * Empty marker interface for banner intents; it declares no methods.
 */
package islam.galrivio.presentation.screen.widgets.banner.mvi;

public interface BannerMviIntent {}
