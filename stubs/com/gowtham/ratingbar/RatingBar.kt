// Stand-in for the compose star-rating bar library (compose-ratingbar, not served on Maven Central) that the
// first commit's rating prompt calls: its RatingBar, with only the arguments the prompt passes. A row of
// stars; tapping the n-th sets the value to n and reports it to both callbacks.
package com.gowtham.ratingbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp

@Composable
fun RatingBar(
    value: Float,
    size: Dp,
    spaceBetween: Dp,
    painterFilled: Painter,
    painterEmpty: Painter,
    onValueChange: (Float) -> Unit,
    onRatingChanged: (Float) -> Unit,
) {
    Row(horizontalArrangement = Arrangement.spacedBy(spaceBetween)) {
        for (star in 1..5) {
            Image(
                painter = if (star <= value) painterFilled else painterEmpty,
                contentDescription = null,
                modifier = Modifier.size(size).testTag("star$star").clickable {
                    onValueChange(star.toFloat())
                    onRatingChanged(star.toFloat())
                }
            )
        }
    }
}
