package payment

/**
 * The status of the payment state whose message is [message] ("PaymentState = <STATUS>"), or null
 * when no state has that message.
 */
fun findStatusByErrorMessage(message: String): String? =
    PaymentState.getEntries().firstOrNull { it.message == message }?.status
