package app.ui.theme

// The theme names that the notification-setting screens read; each is one of the palette's
// entries.
val ThemeColors.curLayerTop get() = surface
val ThemeColors.menuButtonTopTextColor get() = secondaryText
val ThemeColors.titleTextColor get() = textPrimary
