/*
 * UI state for a user with a recurring payment, carrying its display model.
 */
package islam.galrivio.presentation.screen.donationsubscription

import app.ui.model.RecurrentPaymentUiModel

class SubscribedState(val model: RecurrentPaymentUiModel) : DonationSubscriptionState
