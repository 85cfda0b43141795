/*
 * Action carrying a tapped postcard's name, image and application id for sharing.
 */
package islam.galrivio.specialdayswidget.presentation

import android.graphics.drawable.Drawable

data class PressedOnPostcard(
    val postcardName: String,
    val drawable: Drawable,
    val applicationId: String
) : WidgetAction
