/*
 * dialogContent returns a composable lambda rather than being composable itself, so callers get
 * the dialog body to hand on as content. The shown state supplies the texts and callbacks.
 * onDismissRequest runs after whichever button action fires, so closing the dialog is handled in
 * one place by the caller. The confirm button is always drawn; the dismiss button and its
 * separator appear only when dismissText is non-null.
 */
package ui.dialog.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.galrivio.uikit.components.dialog.model.DialogState
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalAppColors

/**
 * Card with the dialog title and its buttons; every button runs its action and then dismisses the dialog.
 */
internal fun dialogContent(
    state: DialogState.Show,
    onDismissRequest: () -> Unit
): @Composable () -> Unit = {
    Card(
        modifier = Modifier
            .wrapContentHeight()
            .padding(horizontal = 20.dp),
        shape = RoundedCornerShape(15),
        backgroundColor = LocalAppColors.current.background,
        elevation = 0.dp
    ) {
        // Spans the card's width so the title is centered and the button row can spread evenly.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(19.dp))
            DialogTitle(state.title)
            Spacer(Modifier.height(17.dp))
            Divider(
                color = LocalAppColors.current.divider,
                thickness = 0.2.dp
            )
            // IntrinsicSize.Min gives the row the height of its tallest child, so the vertical
            // divider's fillMaxHeight matches the buttons instead of growing to all available
            // height.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // The state's own action runs first and the dismissal request follows, so any
                // confirm click closes the dialog whatever onConfirm does.
                DialogConfirmButton(state.confirmText) {
                    state.onConfirm()
                    onDismissRequest()
                }
                // Copied to a local val so the null check can smart-cast; a property of a class
                // from another module cannot be smart-cast directly.
                val dismissText = state.dismissText
                if (dismissText != null) {
                    Divider(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(0.2.dp),
                        color = LocalAppColors.current.divider
                    )
                    DialogDismissButton(dismissText) {
                        // Same order as the confirm button: the state's onDismiss first, then the
                        // outer dismissal request.
                        state.onDismiss()
                        onDismissRequest()
                    }
                }
            }
        }
    }
}
