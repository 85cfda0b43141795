// Stand-in for the payment acquiring SDK (ru.tinkoff.acquiring, not served): a saved card as the
// SDK's card list returns it.
package ru.tinkoff.acquiring.sdk.models

import ru.tinkoff.acquiring.sdk.models.enums.CardStatus

class Card(
    var cardId: String? = null,
    var pan: String? = null,
    var expDate: String? = null,
    var status: CardStatus? = null,
    var rebillId: String? = null,
)
