// Stand-in for the payment acquiring SDK (ru.tinkoff.acquiring, not served): how a card is checked when it is saved.
package ru.tinkoff.acquiring.sdk.models.enums

enum class CheckType { NO, HOLD, THREE_DS, THREE_DS_HOLD }
