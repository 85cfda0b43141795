/*
 * Wraps a search callback, choosing by kind whether to resubmit the stored text or accept new
 * input.
 */
package app.search

import androidx.compose.runtime.MutableState

class SearchFieldLambda(val hint: (String) -> Unit, val value: MutableState<String>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(text: Any?) {
        when (kind) {
            // Keyboard search action: submit the current text.
            0 -> hint(value.value)
            else -> {
                val input = text as String
                // The text is stored before the callback runs, so the shared state already matches
                // what hint receives.
                value.value = input
                hint(input)
            }
        }
    }
}
