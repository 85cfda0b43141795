// Stand-in for the payment acquiring SDK (ru.tinkoff.acquiring, not served): an amount in kopecks.
package ru.tinkoff.acquiring.sdk.utils

import java.math.BigDecimal
import java.math.RoundingMode

class Money private constructor(val coins: Long) {
    companion object {
        fun ofRubles(rubles: Double): Money =
            Money(BigDecimal(rubles).multiply(BigDecimal(100)).setScale(0, RoundingMode.HALF_UP).toLong())
    }
}
