/*
 * Renders a donation-subscription panel: a red heart icon, a centered title and a rounded card
 * listing three subscription values as captioned icon rows. ValuesView is the public entry point
 * and stacks these pieces in a centered, full-width column with fixed gaps. GroupItems and Icon
 * are private helpers, and colors and typography are read from the theme's composition locals at
 * composition time.
 */
package islam.galrivio.presentation.screen.donationsubscription.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.content.IconRowCell
import app.content.WithCaption
import components.RoundedCard as ContentCard
import donation.DonationSuscriptionValue
import islam.islamapp.R
import listitemview.ListItemRow as CaptionRow
import app.ui.theme.ThemeColorsDefaults.localThemeColors
import app.ui.theme.LocalTypographyHolder.localTypography

@Composable
private fun GroupItems() {
	// The order of this list sets the row order in the card, and its size drives the divider check
	// below.
	val values = listOf(
		DonationSuscriptionValue.First,
		DonationSuscriptionValue.Second,
		DonationSuscriptionValue.Third,
	)

	// The card fills the width, has 14dp corners and uses the theme background behind the rows.
	ContentCard(
		Modifier.fillMaxWidth(),
		RoundedCornerShape(14.dp),
		localThemeColors.current.background
	) {
		Column(
			modifier = Modifier.fillMaxWidth()
		) {
			// With three values, indexes 0 and 1 give showDivider true, and index 2 gives 3 != 3,
			// which is false.
			values.forEachIndexed { index, value ->
				// Every row except the last one shows a divider.
				CaptionRow(
					WithCaption(
						stringResource(value.title),
						stringResource(value.subtitle)
					),
					IconRowCell(
						value.icon,
						null,
						null,
						localThemeColors.current.onSecondaryContainer
					),
					showDivider = index + 1 != values.size
				)
			}
		}
	}
}

@Composable
private fun Icon() {
	// This resolves to the imported material Icon, because the private no-argument Icon cannot
	// take these named arguments; a null contentDescription marks the icon as decorative.
	Icon(
		painter = painterResource(R.drawable.ic_heart),
		contentDescription = null,
		modifier = Modifier.size(100.dp),
		tint = Color(0xFFF62E2E)
	)
}

@Composable
fun Title() {
	// copy keeps every other attribute of titleStyle and only resets the weight to Normal.
	Text(
		text = stringResource(R.string.donation_subscription_title),
		color = localThemeColors.current.secondaryContainer,
		textAlign = TextAlign.Center,
		style = localTypography.current.titleStyle.copy(fontWeight = FontWeight.Normal)
	)
}

@Composable
fun ValuesView() {
	Column(
		modifier = Modifier.fillMaxWidth(),
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		Icon()
		Spacer(Modifier.height(16.dp))
		Title()
		Spacer(Modifier.height(24.dp))
		GroupItems()
	}
}
