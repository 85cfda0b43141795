/*
 * Pairs each currency's ISO code and symbol, resolving the code to java.util.Currency.
 */
package calendar2

import java.util.Currency

 enum class CurrencyCode(val codeISO: String, val symbol: String) {
     RUB("RUB", "₽");

    companion object{
        fun CurrencyCode.currency(): Currency {
            return Currency.getInstance(codeISO)
        }
    }

}
