package dialog

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.theme.ShapeDefaults

/** The body of a dialog or sheet: [content] on [backgroundColor] with rounded top corners. */
@Composable
fun GnomonDialog(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    content: @Composable () -> Unit
) {
    Surface(modifier = modifier, shape = ShapeDefaults.topRoundedShape, color = backgroundColor, content = content)
}
