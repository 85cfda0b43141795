package toolbar

/** The back action of a header. */
class BackNavigation(val onBack: () -> Unit)
