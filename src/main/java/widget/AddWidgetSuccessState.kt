package widget

/** Whether the picker shows the "widget added" sheet ([Show]) or not. */
sealed interface AddWidgetSuccessState

data object HiddenAddWidgetState : AddWidgetSuccessState
