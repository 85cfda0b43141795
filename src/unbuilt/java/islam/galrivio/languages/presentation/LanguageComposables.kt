/*
 * Defines one lazy-item lambda drawing a 16 dp vertical gap, the same gap as lambda_2 in
 * LanguageDialogComposables.
 */
package islam.galrivio.languages.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object LanguageComposables {
    /**
     * It is an internal var, so code in the module can replace this spacer at runtime.
     */
    internal var lambda_1: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }
}
