/*
 * Empty marker interface for banner side effects; it declares no members.
 */
package islam.galrivio.presentation.screen.widgets.banner.mvi;

public interface BannerMviSideEffect {}
