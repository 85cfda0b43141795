/*
 * Holds spacing for the language list: two lazy-item lambdas giving 24 dp and 16 dp vertical gaps,
 * and a plain composable drawing the same 24 dp gap outside any lazy scope.
 */
package islam.galrivio.languages.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object LanguageDialogComposables {
    internal var lambda_1: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(24.dp))
    }

    /**
     * Both lambdas are vars, so reassigning one changes the gap for every later composition that
     * reads it.
     */
    internal var lambda_2: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }

    /** The 24 dp space that ends the languages list (lambda_1 as a plain composable). */
    @Composable
    internal fun LanguageButton() {
        Spacer(modifier = Modifier.height(24.dp))
    }
}
