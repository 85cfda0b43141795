package util

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** [content] set 16dp in from the screen's sides, on [modifier] (none when null). */
@Composable
fun renderPadded(modifier: Modifier?, content: @Composable () -> Unit) {
    Box(modifier = (modifier ?: Modifier).padding(horizontal = 16.dp)) { content() }
}
