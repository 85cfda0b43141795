/*
 * Renders a language picker as a padded column of rounded cards, one per language group.
 * DrawLanguages picks the layout from the LanguageList variant, LanguageTitle draws section
 * headings, and LanguageGroupItems turns each LanguageItem into a ListItem row, so selection state
 * and the click callback flow from the list model straight into the rows.
 */
package islam.galrivio.languages.presentation.composeview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import components.RoundedCard
import islam.islamapp.R
import languageui.LanguageItemUi as LanguageItem
import languageui.LanguageSelectionUi as LanguageList
import java.util.Locale
import app.content.IconData as ListItemIcon
import app.content.WithCaption as ListItemText
import listitemview.ListItemRow as ListItem
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalAppColors
import app.ui.theme.LocalTypographyHolder.localTypography as LocalAppTypography

/**
 * Draws suggested and other languages as two titled cards for WithSuggested, or one untitled card
 * for All; every card gets the same textColor and onClick, so taps in either group are handled
 * alike.
 */
@Composable
fun DrawLanguages(
    languages: LanguageList,
    textColor: Color,
    onClick: (Locale) -> Unit,
) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        when (languages) {
            is LanguageList.WithSuggested -> {
                LanguageTitle(R.string.suggested_languages)
                Spacer(modifier = Modifier.height(height = 8.dp))
                LanguageGroupItems(
                    languages.suggestedLanguages,
                    textColor,
                    onClick
                )

                // Titles sit 8dp above their card, and the two groups are 16dp apart.
                Spacer(modifier = Modifier.height(height = 16.dp))
                LanguageTitle(R.string.other_languages)
                Spacer(modifier = Modifier.height(height = 8.dp))
                LanguageGroupItems(
                    languages.otherLanguages,
                    textColor,
                    onClick
                )
            }
            is LanguageList.All -> {
                LanguageGroupItems(
                    languages.languages,
                    textColor,
                    onClick
                )
            }
        }
    }
}

/**
 * Draws one card with a row per item in list order; an empty list gives a card with no rows.
 */
@Composable
private fun LanguageGroupItems(
    list: List<LanguageItem>,
    textColor: Color,
    onClick: (Locale) -> Unit,
) {
    RoundedCard(Modifier.fillMaxWidth(), RoundedCornerShape(14.dp), textColor) {
        Column(Modifier.fillMaxWidth()) {
            list.forEachIndexed { i, item ->
                val label = item.label
                // The label is shown as given, while the caption is a string resource id resolved
                // here.
                val caption = stringResource(item.description)
                val text = ListItemText(label, caption)
                // Only the last row skips its divider: with three items, i = 0 and 1 give 1 != 3
                // and 2 != 3, so true, while i = 2 gives 3 != 3, so false.
                val divider = i + 1 != list.size
                val icon = painterResource(R.drawable.ic_done)
                val tint = LocalAppColors.current.iconTint
                // The check mark is only shown for the selected language
                val trailing = ListItemIcon(icon, null, null, tint).takeIf { item.selected }
                // A tap passes the item's locale, not the item itself, to the caller's callback.
                ListItem(
                    label = text,
                    trailing = trailing,
                    onClick = { onClick.invoke(item.locale) },
                    showDivider = divider
                )
            }
        }
    }
}

/**
 * Draws a section heading from a string resource id, indented 16dp and cut to one line with an
 * ellipsis.
 */
@Composable
private fun LanguageTitle(titleRes: Int) {
    Text(
        modifier = Modifier
            .padding(start = 16.dp),
        text = stringResource(titleRes),
        color = LocalAppColors.current.sectionTitle,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = LocalAppTypography.current.title
    )
}
