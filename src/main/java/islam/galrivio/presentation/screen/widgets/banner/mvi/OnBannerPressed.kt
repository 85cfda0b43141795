/*
 * Action that makes BannerViewModel build and emit navigation for the given banner.
 */
package islam.galrivio.presentation.screen.widgets.banner.mvi

import app.ui.model.BannerDomain

class OnBannerPressed(val banner: BannerDomain) : BannerMviAction
