// Stand-in for the payment acquiring SDK (ru.tinkoff.acquiring, not served): the error part of an acquiring API answer.
package ru.tinkoff.acquiring.sdk.responses

open class AcquiringResponse(val errorCode: String? = null, val message: String? = null)
