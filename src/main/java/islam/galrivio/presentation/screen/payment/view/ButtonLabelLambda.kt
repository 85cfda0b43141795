/*
 * Shows the donate button's label as white text in the theme's button style, padded 4 dp above and
 * below.
 */
package islam.galrivio.presentation.screen.payment.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import islam.islamapp.R
import app.ui.theme.LocalTypographyHolder

/**
 * Declared on RowScope, so it can only be called inside a Row's content, such as a button's
 * content lambda.
 */
@Composable
fun RowScope.ButtonLabelLambda() {
    Text(
        modifier = Modifier.padding(top = 4.dp, bottom = 4.dp),
        text = stringResource(id = R.string.donate_with_star),
        color = Color.White,
        style = LocalTypographyHolder.localTypography.current.button)
}
