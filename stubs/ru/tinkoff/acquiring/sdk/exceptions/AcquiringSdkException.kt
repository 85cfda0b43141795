// Stand-in for the payment acquiring SDK (ru.tinkoff.acquiring, not served): the SDK's errors.
package ru.tinkoff.acquiring.sdk.exceptions

import ru.tinkoff.acquiring.sdk.responses.AcquiringResponse

open class AcquiringSdkException(message: String? = null) : Exception(message)

class AcquiringApiException(val response: AcquiringResponse?, message: String? = null) : AcquiringSdkException(message)

class NetworkException(message: String? = null) : Exception(message)
