// Stand-in for the payment acquiring SDK (ru.tinkoff.acquiring, not served): the client of the
// acquiring API. Billing is not available here, so it answers as for a customer who never paid.
package ru.tinkoff.acquiring.sdk

import ru.tinkoff.acquiring.sdk.requests.GetCardListRequest

class AcquiringSdk(
    private val terminalKey: String,
    private val password: String,
) {
    fun getCardList(request: GetCardListRequest.() -> Unit): GetCardListRequest =
        GetCardListRequest().apply(request)
}
