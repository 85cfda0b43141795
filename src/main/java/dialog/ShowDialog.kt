package dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import ru.galrivio.uikit.components.dialog.model.DialogState
import ui.dialog.content.dialogContent

/** Shows [state] as a dialog; each of its buttons runs its action, then [onDismissRequest]. */
@Composable
fun ShowDialog(state: DialogState.Show, onDismissRequest: () -> Unit) {
    Dialog(onDismissRequest = onDismissRequest, content = dialogContent(state, onDismissRequest))
}
