package app.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// The app's font: no font file of its own is named anywhere, so the platform's default family.
val AppFontFamily: FontFamily = FontFamily.Default

private val materialTypography = Typography()

/** Text styles of the app, read through [LocalTypographyHolder.localTypography]. */
@Immutable
class AppTypography(
    val title: TextStyle = TextStyle(fontFamily = AppFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 17.sp, lineHeight = 22.sp),
    val subtitle: TextStyle = TextStyle(fontFamily = AppFontFamily, fontWeight = FontWeight.Medium, fontSize = 15.sp, lineHeight = 20.sp),
    val body: TextStyle = TextStyle(fontFamily = AppFontFamily, fontWeight = FontWeight.Normal, fontSize = 15.sp, lineHeight = 20.sp),
    val button: TextStyle = TextStyle(fontFamily = AppFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 17.sp, lineHeight = 22.sp),
    val caption: TextStyle = TextStyle(fontFamily = AppFontFamily, fontWeight = FontWeight.Normal, fontSize = 12.sp, lineHeight = 16.sp),
    val label: TextStyle = TextStyle(fontFamily = AppFontFamily, fontWeight = FontWeight.Normal, fontSize = 13.sp, lineHeight = 18.sp),
    val timeStyle: TextStyle = TextStyle(fontFamily = AppFontFamily, fontWeight = FontWeight.Medium, fontSize = 15.sp, lineHeight = 20.sp)
) {
    // The names below are what the screens read; each is one of the styles above.
    val titleStyle: TextStyle get() = title
    val titleTextStyle: TextStyle get() = title
    val topBarTitle: TextStyle get() = title
    val bodyStyle: TextStyle get() = body
    val textStyle: TextStyle get() = body
    val buttonStyle: TextStyle get() = button
    val buttonText: TextStyle get() = button
    val labelStyle: TextStyle get() = label

    // Material's names, with Material's sizes in the app's font.
    val titleMedium: TextStyle get() = materialTypography.titleMedium.copy(fontFamily = AppFontFamily)
    val titleSmall: TextStyle get() = materialTypography.titleSmall.copy(fontFamily = AppFontFamily)
    val bodyLarge: TextStyle get() = materialTypography.bodyLarge.copy(fontFamily = AppFontFamily)
    val bodyMedium: TextStyle get() = materialTypography.bodyMedium.copy(fontFamily = AppFontFamily)
    val bodySmall: TextStyle get() = materialTypography.bodySmall.copy(fontFamily = AppFontFamily)
    val labelSmall: TextStyle get() = materialTypography.labelSmall.copy(fontFamily = AppFontFamily)
}

/** One style in three sizes; regular and bold are the medium size in those weights. */
@Immutable
class TextStyleSet(val small: TextStyle, val medium: TextStyle, val large: TextStyle) {
    val regular: TextStyle get() = medium.copy(fontWeight = FontWeight.Normal)
    val bold: TextStyle get() = medium.copy(fontWeight = FontWeight.Bold)
}

/** Sized text styles, read through [LocalThemeHolder.localIcons]. */
@Immutable
class AppTextStyles(
    val title: TextStyleSet = sizes(FontWeight.SemiBold, 15, 17, 20),
    val body: TextStyleSet = sizes(FontWeight.Normal, 13, 15, 17),
    val label: TextStyleSet = sizes(FontWeight.Medium, 11, 12, 13)
)

private fun sizes(weight: FontWeight, small: Int, medium: Int, large: Int) = TextStyleSet(
    TextStyle(fontFamily = AppFontFamily, fontWeight = weight, fontSize = small.sp, lineHeight = (small + 4).sp),
    TextStyle(fontFamily = AppFontFamily, fontWeight = weight, fontSize = medium.sp, lineHeight = (medium + 5).sp),
    TextStyle(fontFamily = AppFontFamily, fontWeight = weight, fontSize = large.sp, lineHeight = (large + 5).sp)
)
