package islam.galrivio.presentation.screen.donationsubscription.model

/**
 * Whether a cancellation request is running or done.
 */
sealed class PaymentState {
    data object PaymentStateLoading : PaymentState()

    data object PaymentStateDone : PaymentState()
}
