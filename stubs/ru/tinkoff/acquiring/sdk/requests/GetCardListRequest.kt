// Stand-in for the payment acquiring SDK (ru.tinkoff.acquiring, not served): the saved-cards
// request. It answers an empty card list: no card is ever saved here.
package ru.tinkoff.acquiring.sdk.requests

import ru.tinkoff.acquiring.sdk.responses.GetCardListResponse

class GetCardListRequest {
    var customerKey: String? = null

    fun execute(onSuccess: (GetCardListResponse) -> Unit, onFailure: (Exception) -> Unit) {
        onSuccess(GetCardListResponse(emptyArray()))
    }
}
