// Stand-in for the payment acquiring SDK (ru.tinkoff.acquiring, not served): the saved cards of
// a customer.
package ru.tinkoff.acquiring.sdk.responses

import ru.tinkoff.acquiring.sdk.models.Card

class GetCardListResponse(val cards: Array<Card>)
