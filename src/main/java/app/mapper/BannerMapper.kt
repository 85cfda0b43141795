/*
 * Maps a banner data model to its domain form; null openInApp becomes false, and canBeHide copies
 * isFirst.
 */
package app.mapper

import app.ui.model.BannerDomain
import islam.galrivio.data.models.BannerDataModel

fun BannerDataModel.toDomain(isFirst: Boolean) = BannerDomain(
    id = id,
    imageURL = imageURL,
    url = url,
    openInApp = openInApp ?: false,
    canBeHide = isFirst
)
