/*
 * Builds a prayer schedule screen: a fixed column of prayer names on the left, a horizontally
 * scrolling row of day columns beside it, and a share button pinned below. SchedulePage hands the
 * visible names and the first day's first time to NameOfPrayers, and hands each TimeUIModel to
 * PrayerTime. Name rows and time rows use the same 10.dp vertical padding and the same time style,
 * so the names line up with the times row by row. The caller owns the LazyListState and so
 * controls the day row's scroll position.
 */
package islam.galrivio.prayertimeschedule.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.util.AppUtils.ClickableButton
import components.RoundedCard as ColoredCard
import components.AppDivider as DividerLine
import islam.islamapp.R
import ru.galrivio.prayertimes.api.models.TimeNames
import prayer.schedule.TimeUIModel
import app.ui.theme.LocalTypographyHolder
import app.ui.theme.ThemeColorsDefaults
import app.typography.formatTimeName

@Composable
fun SchedulePage(
	times: List<TimeUIModel>,
	timesIsVisible: List<TimeNames>,
	scheduleListState: LazyListState,
	pressedOnShareButton: () -> Unit
) {
	Column(
		Modifier
			.fillMaxSize()
	) {
		// weight(1f) gives the list only the height left over after the button column, so the
		// share button always stays visible below it.
		LazyColumn(
			modifier = Modifier.weight(1f)
		) {
			item {
				Row(
					modifier = Modifier.fillMaxWidth(),
					verticalAlignment = Alignment.CenterVertically
				) {
					// Both first() calls need at least one day with at least one time; on an empty
					// list first() throws NoSuchElementException.
					NameOfPrayers(timesIsVisible, times.first().times.first())
					LazyRow(state = scheduleListState) {
						items(times) { time ->
							PrayerTime(model = time)
						}
						// This trailing 16.dp spacer keeps the last day card off the screen's
						// right edge when the row is scrolled to the end.
						item {
							Spacer(Modifier.width(16.dp))
						}
					}
				}
			}
			item {
				Spacer(Modifier.height(16.dp))
			}
		}
		Column(
			modifier = Modifier
				.fillMaxWidth()
				.padding(horizontal = 16.dp)
		) {
			Spacer(Modifier.height(16.dp))
			ClickableButton(
				modifier = Modifier.fillMaxWidth(),
				text = stringResource(R.string.share),
				onClick = { pressedOnShareButton() }
			)
			Spacer(Modifier.height(16.dp))
		}
	}
}

@Composable
private fun NameOfPrayers(
	timesIsVisible: List<TimeNames>,
	firstZeroDayTime: String
) {
	// IntrinsicSize.Min fixes the row's height to that of the names column, which gives the
	// divider and spacer a finite height to fill.
	Row(
		modifier = Modifier
			.wrapContentWidth()
			.height(IntrinsicSize.Min)
			.padding(bottom = 24.dp)
	) {
		Column(
			modifier = Modifier
				.fillMaxHeight()
				.padding(start = 16.dp, end = 16.dp),
			horizontalAlignment = Alignment.Start
		) {
			// Row n here sits beside entry n of each day's times list, so the visible names and
			// each model.times are read in matching order.
			timesIsVisible.forEach { timeName ->
				Box(
					modifier = Modifier
						.wrapContentWidth()
						.padding(top = 10.dp, bottom = 10.dp),
					contentAlignment = Alignment.CenterStart
				) {
					// Invisible time text so each name row takes the same size as a time row
					Text(
						text = firstZeroDayTime,
						modifier = Modifier.alpha(0f),
						textAlign = TextAlign.Center,
						style = LocalTypographyHolder.localTypography.current.timeStyle
					)
					// The label sits over the invisible time text at CenterStart, so the row's
					// size comes from the larger of the two texts.
					Text(
						text = timeName.formatTimeName(),
						color = ThemeColorsDefaults.localThemeColors.current.secondaryText,
						textAlign = TextAlign.Center,
						style = LocalTypographyHolder.localTypography.current.labelStyle
					)
				}
			}
		}
		// The one-dp divider stretches to the names column's height and separates the fixed labels
		// from the scrolling days.
		DividerLine(
			Modifier
				.fillMaxHeight()
				.width(1.dp),
			ThemeColorsDefaults.localThemeColors.current.outline
		)
		Spacer(
			Modifier
				.fillMaxHeight()
				.width(8.dp)
		)
	}
}

@Composable
fun PrayerTime(
	model: TimeUIModel
) {
	Column(
		verticalArrangement = Arrangement.Center,
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		// Today's column gets the accent fill on both the day circle and the card.
		val backgroundColor = if (model.isToday) {
			ThemeColorsDefaults.localThemeColors.current.accent
		} else {
			ThemeColorsDefaults.localThemeColors.current.surface
		}
		// The text colour follows the same isToday test, pairing buttonText with the accent fill
		// and textColor with the surface fill.
		val textColor = if (model.isToday) {
			ThemeColorsDefaults.localThemeColors.current.buttonText
		} else {
			ThemeColorsDefaults.localThemeColors.current.textColor
		}

		Spacer(Modifier.height(24.dp))
		Box(
			modifier = Modifier
				.background(backgroundColor, CircleShape)
				.size(48.dp),
			contentAlignment = Alignment.Center
		) {
			Text(
				text = model.day,
				color = textColor,
				style = LocalTypographyHolder.localTypography.current.timeStyle
			)
		}
		Spacer(Modifier.height(28.dp))
		// The card takes the same tint as the day circle, so today's whole column is highlighted.
		ColoredCard(
			shape = RoundedCornerShape(16.dp),
			tint = backgroundColor
		) {
			// Bottom padding is zero because every time row already adds 10.dp below itself.
			Column(modifier = Modifier.padding(15.dp, 12.dp, 15.dp, 0.dp)) {
				model.times.forEach { timeItem ->
					Box(
						modifier = Modifier
							.wrapContentWidth()
							.padding(top = 10.dp, bottom = 10.dp),
						contentAlignment = Alignment.Center
					) {
						Text(
							text = timeItem,
							color = textColor,
							textAlign = TextAlign.Center,
							style = LocalTypographyHolder.localTypography.current.timeStyle
						)
					}
				}
			}
		}
		Spacer(Modifier.height(24.dp))
	}
}
