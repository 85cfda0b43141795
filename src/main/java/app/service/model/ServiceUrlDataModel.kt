/*
 * Gson model pairing a url mode string with a map of urls.
 */
package app.service.model

import com.google.gson.annotations.SerializedName as b_2

data class ServiceUrlDataModel(
    @b_2("mode") val mode: String,
    @b_2("urls") val urls: MutableMap<String, String>,
)
