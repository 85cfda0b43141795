package app.story

import androidx.compose.ui.graphics.Color

// Cores da borda
data class StoryBorderColor(
	val colorLight: Color,
	val colorDark: Color
)
