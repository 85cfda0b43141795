package app.story

import androidx.annotation.StringRes

// ===============================
// Modelo mínimo que alimenta a UI
// ===============================

data class StoryUiModel(
	val id: String,
	val type: StoryType,
	val icon: StoryIcon?,
	@StringRes val title: Int,
	val subtitle: String?,
	val wasOpened: Boolean,
	val storyBorderColor: StoryBorderColor
)
