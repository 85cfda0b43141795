/*
 * Declares banner lookup plus the per-key show count and hidden flag; getBanners may return null
 * rather than an empty list.
 */
package banner

import app.ui.model.BannerDomain

interface BannersRepository {
    fun containsBanner(key: String): Boolean
    fun containsHideBanner(key: String): Boolean
    fun getBanners(): List<BannerDomain>?
    fun getNumberOfShowBanner(key: String): Int
    fun hideBanner(key: String)
    fun setNumberOfShowBanner(key: String, numberOfShow: Int)
}
