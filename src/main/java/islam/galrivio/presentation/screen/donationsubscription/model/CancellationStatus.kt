package islam.galrivio.presentation.screen.donationsubscription.model

/**
 * Where the cancelling of the recurrent payment stands: the column shown (success or failure) and
 * whether its request is still running.
 */
sealed class CancellationStatus {
    data class Success(val state: PaymentState) : CancellationStatus()

    data class Failure(val state: PaymentState) : CancellationStatus()
}
