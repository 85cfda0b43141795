/*
 * Gson model of a service icon; either field may be null.
 */
package app.service.model

import com.google.gson.annotations.SerializedName as b_2

data class ServiceIconDataModel(
    @b_2("localeImage") val localeImage: String?,
    @b_2("url") val url: String?,
)
