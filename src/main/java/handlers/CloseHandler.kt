package handlers

/** A close action handed on as a plain function. */
class CloseHandler(private val close: () -> Unit) : () -> Unit {
    override fun invoke() = close()
}
