package app.content

import androidx.compose.runtime.Composable

/** A trailing slot drawn by [child] (a progress ring, say). */
class TrailingComposable(val child: @Composable () -> Unit) : TrailingContent
