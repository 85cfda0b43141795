package buttons

/** Kind of an [components.AppButton]: filled (Primary, Regular) or text only (Text). */
enum class ButtonType {
    Primary,
    Regular,
    Text
}
