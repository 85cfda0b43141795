// Stand-in for the payment acquiring SDK (ru.tinkoff.acquiring, not served): the saved-cards screen. No card is saved here, so its screen
// closes at once with nothing chosen.
package ru.tinkoff.acquiring.sdk.redesign.cards.list

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import ru.tinkoff.acquiring.sdk.models.options.screen.SavedCardsOptions
import ru.tinkoff.acquiring.sdk.ui.AcquiringStandInActivity

object SavedCardsLauncher {
    sealed class Result
    class Success(val selectedCardId: String?) : Result()
    class Error(val error: Throwable) : Result()
    object Canceled : Result()

    object Contract : ActivityResultContract<SavedCardsOptions, Result>() {
        override fun createIntent(context: Context, input: SavedCardsOptions): Intent =
            Intent(context, AcquiringStandInActivity::class.java)

        override fun parseResult(resultCode: Int, intent: Intent?): Result = Canceled
    }
}
