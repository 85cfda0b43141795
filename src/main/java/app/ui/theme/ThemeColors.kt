/*
 * Keeps a theme palette whose every colour lives in a Compose MutableState, so composables that
 * read a colour recompose when it is replaced. The constructor arguments only seed the holders.
 * The read-only Color properties delegate to those holders, and the alias names at the end read
 * those properties in turn. A colour therefore changes only by writing a holder's value, and the
 * change reaches every alias of that entry. Structural equality means that writing a colour equal
 * to the current one triggers no recomposition.
 */
package app.ui.theme

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color

/**
 * Theme palette. Each entry is kept in a holder and read back on every getter call rather than
 * being cached.
 */
class ThemeColors(
    primary: Color, onPrimary: Color, secondary: Color, onSecondary: Color, background: Color,
    onBackground: Color, surface: Color, onSurface: Color, error: Color, onError: Color,
    primaryContainer: Color, onPrimaryContainer: Color, secondaryContainer: Color, onSecondaryContainer: Color, tertiary: Color,
    onTertiary: Color, tertiaryContainer: Color, inverseSurface: Color, surfaceTint: Color, outline: Color,
    outlineVariant: Color, scrim: Color, surfaceVariant: Color, inverseOnSurface: Color, inversePrimary: Color,
    surfaceContainer: Color, surfaceBright: Color, surfaceDim: Color, isDark: Boolean
) {
    /**
     * With the structural policy, assigning primaryState.value a Color equal to the one it holds
     * is not recorded as a change, so no reader is invalidated.
     */
    val primaryState: MutableState<Color> = mutableStateOf(primary, structuralEqualityPolicy())
    val onPrimaryState: MutableState<Color> = mutableStateOf(onPrimary, structuralEqualityPolicy())
    val secondaryState: MutableState<Color> = mutableStateOf(secondary, structuralEqualityPolicy())
    val onSecondaryState: MutableState<Color> = mutableStateOf(onSecondary, structuralEqualityPolicy())
    val backgroundState: MutableState<Color> = mutableStateOf(background, structuralEqualityPolicy())
    val onBackgroundState: MutableState<Color> = mutableStateOf(onBackground, structuralEqualityPolicy())
    /**
     * Through surface, this holder backs curLayerTop, the notification settings column's
     * background.
     */
    val surfaceState: MutableState<Color> = mutableStateOf(surface, structuralEqualityPolicy())
    val onSurfaceState: MutableState<Color> = mutableStateOf(onSurface, structuralEqualityPolicy())
    val errorState: MutableState<Color> = mutableStateOf(error, structuralEqualityPolicy())
    val onErrorState: MutableState<Color> = mutableStateOf(onError, structuralEqualityPolicy())
    val primaryContainerState: MutableState<Color> = mutableStateOf(primaryContainer, structuralEqualityPolicy())
    val onPrimaryContainerState: MutableState<Color> = mutableStateOf(onPrimaryContainer, structuralEqualityPolicy())
    /**
     * Seven aliases below read this entry, from textColor through icon; titleTextColor reaches it
     * through textPrimary. Changing it recolours all of those at once.
     */
    val secondaryContainerState: MutableState<Color> = mutableStateOf(secondaryContainer, structuralEqualityPolicy())
    /**
     * Six aliases read this entry, iconTint through onSurfaceVariant; the dialog close icon's tint
     * is one of them.
     */
    val onSecondaryContainerState: MutableState<Color> = mutableStateOf(onSecondaryContainer, structuralEqualityPolicy())
    val tertiaryState: MutableState<Color> = mutableStateOf(tertiary, structuralEqualityPolicy())
    val onTertiaryState: MutableState<Color> = mutableStateOf(onTertiary, structuralEqualityPolicy())
    val tertiaryContainerState: MutableState<Color> = mutableStateOf(tertiaryContainer, structuralEqualityPolicy())
    val inverseSurfaceState: MutableState<Color> = mutableStateOf(inverseSurface, structuralEqualityPolicy())
    val surfaceTintState: MutableState<Color> = mutableStateOf(surfaceTint, structuralEqualityPolicy())
    val outlineState: MutableState<Color> = mutableStateOf(outline, structuralEqualityPolicy())
    val outlineVariantState: MutableState<Color> = mutableStateOf(outlineVariant, structuralEqualityPolicy())
    /**
     * Four aliases read this entry: accent and the three button background names.
     */
    val scrimState: MutableState<Color> = mutableStateOf(scrim, structuralEqualityPolicy())
    val surfaceVariantState: MutableState<Color> = mutableStateOf(surfaceVariant, structuralEqualityPolicy())
    val inverseOnSurfaceState: MutableState<Color> = mutableStateOf(inverseOnSurface, structuralEqualityPolicy())
    val inversePrimaryState: MutableState<Color> = mutableStateOf(inversePrimary, structuralEqualityPolicy())
    val surfaceContainerState: MutableState<Color> = mutableStateOf(surfaceContainer, structuralEqualityPolicy())
    val surfaceBrightState: MutableState<Color> = mutableStateOf(surfaceBright, structuralEqualityPolicy())
    /**
     * Through surfaceDim, this holder backs menuButtonTopTextColor, the colour of the notification
     * setting cards.
     */
    val surfaceDimState: MutableState<Color> = mutableStateOf(surfaceDim, structuralEqualityPolicy())
    // isDark holds a boolean, not a color.
    val isDark: MutableState<Boolean> = mutableStateOf(isDark, structuralEqualityPolicy())

    /**
     * Inside a composition this getter is a State read, so that scope subscribes to primaryState;
     * outside one it just returns the current value.
     */
    val primary: Color by primaryState
    val onPrimary: Color by onPrimaryState
    val secondary: Color by secondaryState
    val onSecondary: Color by onSecondaryState
    val background: Color by backgroundState
    val onBackground: Color by onBackgroundState
    /**
     * curLayerTop reads this property.
     */
    val surface: Color by surfaceState
    val onSurface: Color by onSurfaceState
    val error: Color by errorState
    val onError: Color by onErrorState
    val primaryContainer: Color by primaryContainerState
    val onPrimaryContainer: Color by onPrimaryContainerState
    val secondaryContainer: Color by secondaryContainerState
    val onSecondaryContainer: Color by onSecondaryContainerState
    val tertiary: Color by tertiaryState
    val onTertiary: Color by onTertiaryState
    val tertiaryContainer: Color by tertiaryContainerState
    val inverseSurface: Color by inverseSurfaceState
    val surfaceTint: Color by surfaceTintState
    val outline: Color by outlineState
    val outlineVariant: Color by outlineVariantState
    val scrim: Color by scrimState
    val surfaceVariant: Color by surfaceVariantState
    val inverseOnSurface: Color by inverseOnSurfaceState
    val inversePrimary: Color by inversePrimaryState
    val surfaceContainer: Color by surfaceContainerState
    val surfaceBright: Color by surfaceBrightState
    val surfaceDim: Color by surfaceDimState

    // The names below are what the screens read; each is one of the palette's entries above.
    val textColor: Color get() = secondaryContainer
    /**
     * titleTextColor resolves here, so the notification settings section titles take
     * secondaryContainer.
     */
    val textPrimary: Color get() = secondaryContainer
    val text: Color get() = secondaryContainer
    val labelPrimary: Color get() = secondaryContainer
    val sectionTitle: Color get() = secondaryContainer
    val topBarContent: Color get() = secondaryContainer
    val icon: Color get() = secondaryContainer
    /**
     * This is the close button's tint in the dialog container.
     */
    val iconTint: Color get() = onSecondaryContainer
    val secondaryText: Color get() = onSecondaryContainer
    val mainSubtitleColor: Color get() = onSecondaryContainer
    val textSecondary: Color get() = onSecondaryContainer
    val secondaryIconTint: Color get() = onSecondaryContainer
    val onSurfaceVariant: Color get() = onSecondaryContainer
    /**
     * This is the only alias of tertiary.
     */
    val textTertiary: Color get() = tertiary
    val accent: Color get() = scrim
    val buttonPrimaryColor: Color get() = scrim
    val buttonColor: Color get() = scrim
    val buttonBackground: Color get() = scrim
    /**
     * buttonText returns primary, the same value as cardBackground, topBarBackground and
     * bottomBar, so button text and those surfaces change together.
     */
    val buttonText: Color get() = primary
    /**
     * inactive, inactiveIndicator and gray500 all read surfaceVariant.
     */
    val inactive: Color get() = surfaceVariant
    val inactiveIndicator: Color get() = surfaceVariant
    val gray500: Color get() = surfaceVariant
    /**
     * The three track names all read onTertiary, so switch and progress tracks share one colour.
     */
    val uncheckedTrackColor: Color get() = onTertiary
    val switchTrack: Color get() = onTertiary
    val progressTrack: Color get() = onTertiary
    /**
     * This is the only alias of outline.
     */
    val divider: Color get() = outline
    val cardBackground: Color get() = primary
    val topBarBackground: Color get() = primary
    val bottomBar: Color get() = primary
}
