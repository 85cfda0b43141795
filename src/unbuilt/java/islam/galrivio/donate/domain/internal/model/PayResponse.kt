/*
 * Serializable internal model of a payment result, carrying a code, link, order ID, currency and
 * method. Its BigDecimal amount goes through BigDecimalSerializer, because kotlinx.serialization
 * has no built-in BigDecimal support.
 */
package islam.galrivio.donate.domain.internal.model

import java.math.BigDecimal
import kotlinx.serialization.Serializable

@Serializable
internal data class PayResponse(
    val code: Int,
    val link: String,
    val orderId: String,
    @Serializable(with = BigDecimalSerializer::class)
    val amount: BigDecimal,
    val currency: String,
    val method: String,
)
