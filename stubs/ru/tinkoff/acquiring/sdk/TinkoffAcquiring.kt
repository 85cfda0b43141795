// Stand-in for the payment acquiring SDK (ru.tinkoff.acquiring, not served): the SDK's entry for its screens. The fast-payment (SBP)
// session needs the bank, so here it stays unopened.
package ru.tinkoff.acquiring.sdk

import android.content.Context
import ru.tinkoff.acquiring.sdk.models.options.screen.SavedCardsOptions

class TinkoffAcquiring(
    private val context: Context,
    private val terminalKey: String,
    private val publicKey: String,
) {
    fun initSbpPaymentSession() {
    }

    fun savedCardsOptions(options: SavedCardsOptions.() -> Unit): SavedCardsOptions =
        SavedCardsOptions().apply { setTerminalParams(terminalKey, publicKey) }.setOptions(options)
}
