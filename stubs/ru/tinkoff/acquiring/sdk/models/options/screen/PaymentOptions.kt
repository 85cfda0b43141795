// Stand-in for the payment acquiring SDK (ru.tinkoff.acquiring, not served): the options of the payment form and of the saved-cards screen.
package ru.tinkoff.acquiring.sdk.models.options.screen

import ru.tinkoff.acquiring.sdk.models.options.CustomerOptions
import ru.tinkoff.acquiring.sdk.models.options.FeaturesOptions
import ru.tinkoff.acquiring.sdk.models.options.OrderOptions

open class BaseAcquiringOptions {
    var terminalKey: String = ""
    var publicKey: String = ""
    val customer = CustomerOptions()
    val features = FeaturesOptions()

    fun setTerminalParams(terminalKey: String, publicKey: String) {
        this.terminalKey = terminalKey
        this.publicKey = publicKey
    }

    fun customerOptions(options: CustomerOptions.() -> Unit) {
        customer.options()
    }

    fun featuresOptions(options: FeaturesOptions.() -> Unit) {
        features.options()
    }
}

class PaymentOptions : BaseAcquiringOptions() {
    val order = OrderOptions()

    fun setOptions(options: PaymentOptions.() -> Unit): PaymentOptions = apply(options)

    fun orderOptions(options: OrderOptions.() -> Unit) {
        order.options()
    }
}

class SavedCardsOptions : BaseAcquiringOptions() {
    fun setOptions(options: SavedCardsOptions.() -> Unit): SavedCardsOptions = apply(options)
}
