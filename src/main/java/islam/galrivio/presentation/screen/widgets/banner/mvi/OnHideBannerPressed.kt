/*
 * Action that makes BannerViewModel hide the banner in the repository and drop it from the list.
 */
package islam.galrivio.presentation.screen.widgets.banner.mvi

import app.ui.model.BannerDomain

class OnHideBannerPressed(val banner: BannerDomain) : BannerMviAction
