/*
 * Draws a settings section: an icon chosen by kind beside a column with a title, an optional
 * description and an optional toggle. A non-null enabledText adds a description below the title. A
 * non-null subtextLabel becomes the toggle's click handler, and enabled, enabledId and disabledId
 * are passed through unchanged.
 */
package app.search

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import settings.SettingDescription
import settings.SettingIcon
import settings.SettingTitle
import settings.TextToggleRow

class SectionLambda(
    val kind: Int,
    val title: Int,
    val enabledText: Int?,
    val subtextLabel: (() -> Unit)?,
    val enabled: Boolean,
    val enabledId: String,
    val disabledId: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SettingIcon(kind)
            Spacer(Modifier.width(8.dp))
            Column(Modifier.fillMaxWidth()) {
                SettingTitle(title)
                enabledText?.let {
                    Spacer(Modifier.height(4.dp))
                    SettingDescription(it)
                }
                // let yields the block's Unit result, so toggleShown is null exactly when
                // subtextLabel is null and serves as a flag for the bottom spacing.
                val toggleShown = subtextLabel?.let {
                    Spacer(Modifier.height(2.dp))
                    TextToggleRow(enabled, it, enabledId, disabledId)
                    Spacer(Modifier.height(4.dp))
                }
                // Without a toggle the bottom gap is larger.
                if (toggleShown == null) {
                    // Example: with a toggle the column ends with a 2 dp gap, the toggle and a 4
                    // dp gap; without one it ends with a single 16 dp gap.
                    Spacer(Modifier.height(16.dp))
                }
            }
        }
    }
}
