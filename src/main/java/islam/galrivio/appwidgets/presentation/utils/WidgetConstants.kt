/*
 * Shared intent and key strings, a time pattern, placeholder readings and the preview card's shape
 * and elevation; JvmName exposes them to Java as members of WidgetConstants.
 */
@file:JvmName("WidgetConstants")

package islam.galrivio.appwidgets.presentation.utils

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

const val ACTION_SUCCESS_PIN_WIDGET = "ACTION_SUCCESS_PIN_WIDGET"
const val APP_WIDGET_KEY = "APP_WIDGET_KEY"
const val CHRONOMETER_FORMAT = "%tH:%tM:%tS"
const val LOADING_VALUE_COUNTDOWN = "0:00:00"
const val LOADING_VALUE_TIME_12 = "12:00AM"
const val LOADING_VALUE_TIME_24 = "12:00"
/**
 * The Int overload is a percentage of the shape's shorter side, so a 100 by 50 dp card gets 6 dp
 * corners.
 */
val PREVIEW_WIDGET_SHAPE: Shape = RoundedCornerShape(12)
val PREVIEW_WIDGET_ELEVATION: Dp = 10.dp
