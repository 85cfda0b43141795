package app.ui.theme

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

object ShapeDefaults {
    // An Int, as the code gives it: 12 percent of the shorter side.
    @JvmField
    val smallShape: RoundedCornerShape = RoundedCornerShape(12)

    // Both shapes take corners in the same order. topRoundedShape rounds only the first two
    // with radius 20 and leaves the last two square.
    @JvmField
    val topRoundedShape: RoundedCornerShape = RoundedCornerShape(
        CornerSize(20.dp),
        CornerSize(20.dp),
        CornerSize(0.dp),
        CornerSize(0.dp)
    )

    @JvmField
    val fullRoundedShape: RoundedCornerShape = RoundedCornerShape(
        CornerSize(20.dp),
        CornerSize(20.dp),
        CornerSize(20.dp),
        CornerSize(20.dp)
    )

    // Buttons read this name; it is the small shape.
    @JvmField
    val buttonShape: RoundedCornerShape = smallShape

    // Outside a theme provider the default spacing is read.
    @JvmField
    val localShapes: ProvidableCompositionLocal<AppShapes> = staticCompositionLocalOf { AppShapes() }
}
