/*
 * Carries a banner's id, image address, target link and two display flags.
 */
package app.ui.model

data class BannerDomain(
    val id: String,
    val imageURL: String,
    val url: String,
    val openInApp: Boolean,
    val canBeHide: Boolean,
)
