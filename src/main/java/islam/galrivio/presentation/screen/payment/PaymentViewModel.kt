/*
 * Exposes donation limits and suggested amounts from the repository and records a successful
 * payment. On success it decides whether the donation becomes monthly recurring and saves that on
 * an IO coroutine in viewModelScope. It then sends analytics in order: the result details, whether
 * any recurring payment exists, and completion.
 */
package islam.galrivio.presentation.screen.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.donateResultStatusSuccessEvent
import analytics.donationCompleted
import analytics.recurringTransfersAllowed
import dagger.hilt.android.lifecycle.HiltViewModel
import islam.islamapp.R
import islam.galrivio.data.repository.RecurrentPaymentRepository
import islam.galrivio.domain.RecurrentManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.mapper.RecurrentMapper
import resources.AndroidResourceProvider
import resources.ResourceProvider

@HiltViewModel
class PaymentViewModel @Inject constructor(
    private val donateRepository: RecurrentPaymentRepository,
    private val resourceProvider: ResourceProvider,
    private val recurrentDomain: RecurrentManager
) : ViewModel() {

    /**
     * Both getters call the repository on every access; nothing is cached in the ViewModel.
     */
    val limits        get() = donateRepository.getLimits()
    val suggestions   get() = donateRepository.getSuggestions()

    fun paymentResultSuccess(
        isRecurrent: Boolean,
        amount: Double,
        paymentId: Long?,
        orderId: String,
        paymentMethod: String?,
        minimum: Double,
        maximum: Double,
        hints: String?
    ) {
        val method = paymentMethod ?: "Unknown"
        val terminal = (resourceProvider as AndroidResourceProvider).getString(R.string.terminal_key)

        // Recurrence needs both the user's choice and a method exactly equal to "Card". For
        // example, isRecurrent true with a null method gives method "Unknown", recurrent false,
        // and null mode and day.
        val recurrent = isRecurrent && paymentMethod == "Card"
        val mode      = if (recurrent) "month" else null
        val day       = if (recurrent) RecurrentMapper.getRecurrentDay("month") else null

        viewModelScope.launch(Dispatchers.IO) {
            donateRepository.saveRecurrentPayment(
                enabled = recurrent,
                amount = amount,
                paymentId = paymentId?.toString() ?: "",
                terminalKey = terminal,
                method = method,
                orderId = orderId
            )
            donateResultStatusSuccessEvent(minimum, maximum, hints, amount, recurrent, mode, day, method, orderId, paymentId ?: 0L, terminal)
            recurringTransfersAllowed(recurrentDomain.hasRecurrent())
            donationCompleted(true)
        }
    }
}
