/*
 * Composables for three outcomes of a manual place search. SuccessState lists places and reports
 * taps, ErrorState shows the not-found message with the searched text, and SelectedState shows a
 * spinner. Each draws only from its arguments and the theme locals and keeps no state.
 */
package islam.galrivio.manuallocationselection.presentation.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalTypographyHolder.localTypography
import app.ui.theme.ThemeColorsDefaults.localThemeColors
import components.AppDivider
import islam.islamapp.R
import model.PlaceUiModel

/** The places found; a tap on one hands it to [onClick]. */
@Composable
fun SuccessState(places: List<PlaceUiModel>, onClick: (PlaceUiModel) -> Unit) {
    // Lazy, so rows are composed only as they scroll into view, which keeps long result lists
    // cheap.
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        // Rows follow the list's order. An empty list draws nothing at all, not the not-found
        // text.
        items(places) { place ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClick(place) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
            ) {
                // The name is always drawn, even when empty.
                Text(text = place.name, color = localThemeColors.current.textColor, style = localTypography.current.body)
                // The second line appears only for a non-empty address, so a place without one
                // gets a single-line row.
                if (place.address.isNotEmpty()) {
                    Text(text = place.address, color = localThemeColors.current.secondaryContainer, style = localTypography.current.caption)
                }
            }
            // A divider follows every row, the last one included, inset 16 dp from the start.
            AppDivider(modifier = Modifier.padding(start = 16.dp))
        }
    }
}

/** Nothing was found for [place]. */
@Composable
fun ErrorState(place: String) {
    // The searched text is the format argument of the not-found string, so it appears inside the
    // message.
    Text(
        text = stringResource(R.string.manual_location_selection_not_found, place),
        modifier = Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp),
        color = localThemeColors.current.secondaryContainer,
        style = localTypography.current.bodyStyle,
    )
}

/** A place was picked and is being stored. */
@Composable
fun SelectedState() {
    // The spinner sits centred horizontally, 20 dp below the top of the area.
    Box(modifier = Modifier.fillMaxWidth().padding(top = 20.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = localThemeColors.current.accent)
    }
}
