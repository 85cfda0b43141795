// Stand-in for the payment acquiring SDK (ru.tinkoff.acquiring, not served): the options a payment form or the saved-cards screen is started with.
package ru.tinkoff.acquiring.sdk.models.options

import androidx.activity.result.contract.ActivityResultContract
import ru.tinkoff.acquiring.sdk.utils.Money

class OrderOptions {
    var orderId: String = ""
    var amount: Money? = null
    var recurrentPayment: Boolean = false
    var successURL: String? = null
}

class CustomerOptions {
    var checkType: String? = null
    var customerKey: String? = null
}

class FeaturesOptions {
    var useSecureKeyboard: Boolean = false
    var cameraCardScannerContract: ActivityResultContract<*, *>? = null
}
