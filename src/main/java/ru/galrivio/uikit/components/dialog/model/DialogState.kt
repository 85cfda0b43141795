package ru.galrivio.uikit.components.dialog.model

/** Whether a confirm dialog is shown, and what it shows. */
sealed interface DialogState {
    data object Hide : DialogState

    /** A title and a confirm button, with a dismiss button when [dismissText] is given. */
    class Show(
        val title: String,
        val confirmText: String,
        val dismissText: String? = null,
        val onDismiss: () -> Unit = {},
        val onConfirm: () -> Unit = {}
    ) : DialogState
}
