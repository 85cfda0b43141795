package navigation

/**
 * Same shape as EnabledState but a separate type, so handlers tell the two events apart by class.
 */
class ToggleState(val enabled: Boolean) : LocationEvent
