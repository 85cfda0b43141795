package islam.galrivio.presentation.screen.donationsubscription

import analytics.stopRecurrentHelpingDone
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import islam.galrivio.data.repository.RecurrentPaymentRepository
import islam.galrivio.domain.RecurrentManager
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException
import recurrence.toUI
import islam.galrivio.presentation.screen.donationsubscription.model.CancellationStatus
import islam.galrivio.presentation.screen.donationsubscription.model.PaymentState
import preferences.AppPreferences

@HiltViewModel
class DonationSubscriptionViewModel @Inject constructor(
    val donateRepository: RecurrentPaymentRepository,
    val appPreferences: AppPreferences,
    private val recurrentDomain: RecurrentManager,
) : ViewModel() {
    var cancellationStatus: MutableState<CancellationStatus?> = mutableStateOf(null)

    var subscription: MutableState<DonationSubscriptionState> =
        mutableStateOf<DonationSubscriptionState>(InitialState.INSTANCE)

    init {
        // If the model or its toUI result is null, the state becomes HasNotRecurrentState;
        // otherwise SubscribedState wraps the UI model.
        recurrentDomain.recurrentModel.onEach {
            subscription.value =
                it?.let { it.toUI() }
                    ?.let { SubscribedState(it) } ?: HasNotRecurrentState.INSTANCE
        }.launchIn(viewModelScope)
    }

    fun cancelRecurrentPayment(status: CancellationStatus) {
        viewModelScope.launch {
            runCatching {
                // This is set before the delete so the UI can show the caller's status while the
                // call is running.
                cancellationStatus.value = status
                recurrentDomain.deleteRecurrent()
            }.onSuccess {
                stopRecurrentHelpingDone("Success")
                cancellationStatus.value =
                    CancellationStatus.Success(PaymentState.PaymentStateDone)
            }.onFailure {
                // Rethrowing lets the coroutine end when viewModelScope is cancelled, instead of
                // being recorded as a failed cancellation.
                if (it is CancellationException) throw it
                stopRecurrentHelpingDone("Failed")
                cancellationStatus.value =
                    CancellationStatus.Failure(PaymentState.PaymentStateDone)
            }
        }
    }

    /**
     * This asks the manager directly, independent of the value the subscription flow has delivered
     * so far.
     */
    fun checkSubscription(): Boolean {
        return recurrentDomain.hasRecurrent()
    }
}
