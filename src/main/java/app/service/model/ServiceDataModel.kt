/*
 * Gson model of one service entry: id, optional time interval, icon, text map, color, url
 * settings, optional in and out placemark lists, and supported language codes.
 */
package app.service.model

import com.google.gson.annotations.SerializedName as b_2
import islam.galrivio.services.data.ServiceMarketingPlacemarkDataModel

data class ServiceDataModel(
    @b_2("id") var id: String,
    @b_2("timeInterval") var timeInterval: String? = null,
    @b_2("icon") var icon: ServiceIconDataModel,
    @b_2("text") var text: MutableMap<String, String>,
    @b_2("color") var color: ServiceColorDataModel,
    @b_2("url") var url: ServiceUrlDataModel,
    @b_2("inPlacemark") var inPlacemark: List<ServiceMarketingPlacemarkDataModel>?,
    @b_2("outPlacemark") var outPlacemark: List<ServiceMarketingPlacemarkDataModel>?,
    @b_2("supportLanguages") var supportLanguages: MutableList<String>
)
