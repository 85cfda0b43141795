package app.ui.theme

// The theme names that the notification-setting screens read; each is one of the palette's
// entries. menuButtonTopTextColor is the settings cards' colour.
val ThemeColors.curLayerTop get() = surface
val ThemeColors.menuButtonTopTextColor get() = surfaceDim
val ThemeColors.titleTextColor get() = textPrimary
