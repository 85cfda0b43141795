/*
 * Base for response body sources that read from the exchange's source and share one way of
 * finishing. complete moves the exchange state from 5 to 6 and detaches the timeout, and a read
 * failure triggers it before rethrowing. Subclasses decide when the body has ended and call
 * complete then.
 */
package stream

import app.coroutines.HttpStreamState
import java.io.IOException
import okio.Buffer
import okio.ForwardingTimeout
import okio.Source
import okio.Timeout

/**
 * An HTTP response body.
 */
internal abstract class AbstractSource(
  internal val exchange: HttpStreamState
) : Source {
  /**
   * Wraps the underlying timeout, so that detaching later leaves this source with no timeout and
   * does not touch the shared one.
   */
  private val timeout = ForwardingTimeout(exchange.source.source.timeout())
  protected var closed = false

  override fun read(sink: Buffer, byteCount: Long): Long {
    try {
      return exchange.source.read(sink, byteCount)
    } catch (e: IOException) {
      // After an I/O error the call takes no new exchanges, the body is marked complete, and the
      // same exception is rethrown.
      exchange.call.noNewExchanges()
      complete()
      throw e
    }
  }

  override fun timeout(): Timeout = timeout

  protected fun complete() {
    val state = exchange.state
    // Calling it again is a no-op, and any state other than 5 or 6 throws IllegalStateException.
    if (state == 6) return
    if (state != 5) throw IllegalStateException("state: ${exchange.state}")

    detachTimeout(timeout)
    exchange.state = 6
  }

  companion object {
    /**
     * Points the wrapper at Timeout.NONE and then clears the old delegate's deadline and timeout,
     * so later use of the underlying stream starts without them.
     */
    private fun detachTimeout(timeout: ForwardingTimeout) {
      val oldDelegate = timeout.delegate
      timeout.setDelegate(Timeout.NONE)
      oldDelegate.clearDeadline()
      oldDelegate.clearTimeout()
    }
  }
}
