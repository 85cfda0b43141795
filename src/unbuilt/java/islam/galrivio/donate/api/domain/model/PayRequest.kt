/*
 * Serializable payment request carrying amount, currency, method, customer, recurrence, placemark
 * and device data; all its own fields are non-null.
 */
package islam.galrivio.donate.api.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class PayRequest(
    val currency: String,
    val method: String,
    val amount: Long,
    val recurrent: RecurrentInfo,
    val customer: String,
    val placemark: PlacemarkInfo,
    val deviceInfo: DeviceInfo,
)
