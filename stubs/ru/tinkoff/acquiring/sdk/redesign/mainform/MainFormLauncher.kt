// Stand-in for the payment acquiring SDK (ru.tinkoff.acquiring, not served): the payment form. Its screen never takes a payment here; a
// result counts as paid only when it comes back RESULT_OK with a payment id, which only a test's
// own call delivers.
package ru.tinkoff.acquiring.sdk.redesign.mainform

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.tinkoff.acquiring.sdk.ui.AcquiringStandInActivity

object MainFormLauncher {
    const val EXTRA_PAYMENT_ID = "extra_payment_id"
    const val EXTRA_TRANSFER_TYPE = "extra_transfer_type"
    const val EXTRA_ERROR = "extra_error"

    class StartData(val paymentOptions: PaymentOptions)

    sealed class Result
    class Success(val paymentId: Long?, val transferType: String?) : Result()
    class Error(val error: Throwable, val transferType: String?) : Result()
    object Canceled : Result()

    object Contract : ActivityResultContract<StartData, Result>() {
        override fun createIntent(context: Context, input: StartData): Intent =
            Intent(context, AcquiringStandInActivity::class.java)

        override fun parseResult(resultCode: Int, intent: Intent?): Result = when {
            resultCode == Activity.RESULT_OK && intent?.hasExtra(EXTRA_PAYMENT_ID) == true ->
                Success(intent.getLongExtra(EXTRA_PAYMENT_ID, 0L), intent.getStringExtra(EXTRA_TRANSFER_TYPE))
            intent?.hasExtra(EXTRA_ERROR) == true ->
                Error(Exception(intent.getStringExtra(EXTRA_ERROR)), intent.getStringExtra(EXTRA_TRANSFER_TYPE))
            else -> Canceled
        }
    }
}
