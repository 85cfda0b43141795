/*
 * Adapts one-argument callbacks to a shared mutable holder. Each instance keeps a holder and a
 * kind number, and invoke uses the kind to choose the cast for its argument and the handler that
 * gets the holder along with it. Kinds 2 and 3 write the holder's value themselves, and the others
 * hand off and return whatever the handler returns.
 */
package app.dispatch

import android.webkit.WebView
import islam.galrivio.prayertimeschedule.presentation.ScheduleTimeField
import islam.galrivio.presentation.screen.payment.view.PaymentAmount
import islam.galrivio.presentation.screen.payment.view.PaymentCard
import islam.galrivio.presentation.screen.payment.view.PaymentToggle
import results.RequestResult
import web.WebViewSetup

class DispatchFunction1(
    val state: V.Z_2<Any?>,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        // Kinds 0 to 8 each have a branch, and any other value, negative included, falls to the
        // last one. A wrong argument type fails with ClassCastException at the cast, before the
        // holder or any handler is reached.
        when (kind) {
            0 -> {
                return InfoPrompt.updateResult(state, arg as RequestResult)
            }

            1 -> {
                return WebViewSetup.onCreated(state, arg as WebView)
            }

            2 -> {
                val size = arg as c1.j
                state.value = o0.f_2(x6.b_2.P(size.a))
                return Unit
            }

            3 -> {
                state.value = arg as String
                return Unit
            }

            4 -> {
                return ScheduleTimeField.updateOnFocus(state, arg as core.B_2)
            }

            5 -> {
                return ScheduleTimeField.updateOnSecondFocus(state, arg as core.B_2)
            }

            6 -> {
                return ScheduleTimeField.updateOnAction(state, arg as D.w_2)
            }

            7 -> {
                return PaymentCard.onPositioned(state, arg as W0.v_2)
            }

            8 -> {
                return PaymentToggle.onCheckedChange(state, arg as Boolean)
            }

            else -> {
                return PaymentAmount.onAmountChange(state, arg as Double)
            }
        }
    }
}
