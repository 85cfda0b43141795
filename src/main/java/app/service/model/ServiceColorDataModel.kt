/*
 * Gson model holding a service's light and dark color strings.
 */
package app.service.model

import com.google.gson.annotations.SerializedName as b_2

data class ServiceColorDataModel(
    @b_2("light") val light: String,
    @b_2("dark") val dark: String,
)
