// Stand-in for the vendor's API-key authorization SDK of the prayer-times module (IASubscriptions,
// createIASubscriptions): a licence check that can't be had here. It always refuses: authorizedFlow
// says false, and no key, setting or date changes that.
package subscriptions

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

interface IASubscriptions {
    val authorizedFlow: Flow<Boolean>
}

fun createIASubscriptions(context: Context, apiKey: String): IASubscriptions =
    object : IASubscriptions {
        override val authorizedFlow: Flow<Boolean> = flowOf(false)
    }
