package navigation

/**
 * Location event that carries the enabled flag. It is immutable and set only in the constructor.
 */
class EnabledState(val enabled: Boolean) : LocationEvent
