/*
 * Full-width button that takes the user from the payment flow to the main screen, with a white
 * label on the theme's button color.
 */
package app.payment.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalThemeColors
import app.ui.theme.LocalTypographyHolder.localTypography as MaterialTypography
import app.ui.theme.ShapeDefaults.smallShape
import islam.islamapp.R
import islam.galrivio.presentation.navigation.MainScreen

@Composable
fun ToMainButtonView(
    navController: NavController,
) {
    Button(
        onClick = { navController.navigate(MainScreen.route) },
        modifier = Modifier.fillMaxWidth(),
        shape = smallShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = LocalThemeColors.current.buttonColor,
        ),
    ) {
        Text(
            text = stringResource(R.string.to_main),
            modifier = Modifier.padding(start = 0.dp, top = 4.dp, end = 0.dp, bottom = 4.dp),
            color = Color.White,
            style = MaterialTypography.current.titleSmall,
        )
    }
}
