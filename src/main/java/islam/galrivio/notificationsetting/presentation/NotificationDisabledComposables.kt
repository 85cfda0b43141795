/*
 * Builds the screen shown while notifications are off. A full-size column in the theme's
 * onSecondary colour holds the caller's top-bar content and, below it, a constraint layout. In
 * that layout a bottom-anchored column in the surface colour holds NotificationDisabled and the
 * caller's footer content, while an image box stretches over the height left above it. Clicks from
 * NotificationDisabled go straight to the caller's callback.
 */
package islam.galrivio.notificationsetting.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.notification.NotificationPermissionEvent
import components.NotificationDisabled
import app.ui.theme.ThemeColorsDefaults.localThemeColors

@Composable
fun NotificationDisabledScreen(onActionClick: (NotificationPermissionEvent) -> Unit, topBarContent: @Composable ColumnScope.() -> Unit, detailContent: @Composable ColumnScope.() -> Unit) {
    val securtityColor = localThemeColors.current.onSecondary
    Column(modifier = Modifier.fillMaxSize().background(securtityColor, shape = RectangleShape)) {
        topBarContent.invoke(this)
        // weight(1f) gives the disabled view all the height the top bar leaves unused; it is only
        // available here because this call runs inside the Column's scope.
        DrawNotificationDisabledView(modifier = Modifier.weight(1f), action = onActionClick, footerContent = detailContent)
    }
}

@Composable
fun DrawNotificationDisabledView(modifier: Modifier = Modifier ,action: (NotificationPermissionEvent) -> Unit, footerContent: @Composable ColumnScope.() -> Unit) {
    ConstraintLayout(modifier = modifier) {
        // Two references let the image's bottom be tied to the content's top.
        val (image, content) = createRefs()
        // The image fills the space above the content column
        Box(modifier = Modifier.fillMaxWidth().constrainAs(image) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            end.linkTo(parent.end)
            bottom.linkTo(content.top)
            // The height follows the constraints, so the box spans from the parent's top down to
            // the content column and shrinks as the footer grows.
            height = Dimension.fillToConstraints
        }) {
            Image(painter = painterResource(id = 2131165726), contentDescription = null, modifier = Modifier.padding(top = 8.dp))
        }
        Column(modifier = Modifier.fillMaxWidth().background(localThemeColors.current.surface, shape = RectangleShape).constrainAs(content) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // Only start, end and bottom are linked, so the column keeps its own measured height
            // and sits at the bottom.
            bottom.linkTo(parent.bottom)
        }, horizontalAlignment = Alignment.CenterHorizontally) {
            NotificationDisabled(action)
            footerContent.invoke(this)
        }
    }
}
