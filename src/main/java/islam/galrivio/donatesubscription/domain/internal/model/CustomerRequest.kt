/*
 * Wraps one customer string; its serialized field name matches the property name.
 */
package islam.galrivio.donatesubscription.domain.internal.model

import kotlinx.serialization.Serializable

@Serializable
internal data class CustomerRequest(
    val customer: String,
)
