// Stand-in for the payment acquiring SDK (ru.tinkoff.acquiring, not served): status of a saved card.
package ru.tinkoff.acquiring.sdk.models.enums

enum class CardStatus {
    ACTIVE, INACTIVE, DELETED
}
