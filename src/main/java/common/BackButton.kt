package common

import androidx.activity.compose.BackHandler
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter

/** A back arrow (or [icon] when given) tinted [tint]; a tap runs [onClick]. */
@Composable
fun BackButton(icon: Painter?, onClick: () -> Unit, tint: Color) {
    IconButton(onClick = onClick) {
        Icon(
            painter = icon ?: rememberVectorPainter(Icons.AutoMirrored.Filled.ArrowBack),
            contentDescription = null,
            tint = tint
        )
    }
}

/** While [enabled], the system back press runs [onBack] instead of leaving the screen. */
@Composable
fun backHandler(onBack: () -> Unit, enabled: Boolean = true) {
    BackHandler(enabled = enabled, onBack = onBack)
}
