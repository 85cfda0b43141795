/*
 * Pairs a payment amount, kept as display text, with a local date and time.
 */
package app.ui.model

import java.time.LocalDateTime

data class RecurrentPaymentUiModel(
    val amount: String,
    val date: LocalDateTime,
)
