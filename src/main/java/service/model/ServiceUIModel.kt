/*
 * Holds display data for one service, with separate light and dark theme colors.
 */
package service.model

import androidx.compose.ui.graphics.Color

data class ServiceUIModel(
    val id: String,
    val icon: Icon,
    val label: String,
    val lightColor: Color,
    val darkColor: Color,
)
