package app.story

import androidx.compose.ui.graphics.Color

// Ícone com cores para tema claro e escuro
data class StoryIcon(
	val iconRes: Int,
	val colorLight: Color,
	val colorDark: Color
)
