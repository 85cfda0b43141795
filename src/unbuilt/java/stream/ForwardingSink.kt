/*
 * Passes body bytes straight to the exchange's sink with no framing. Closing writes nothing extra.
 * It detaches the timeout and sets the exchange state to 3.
 */
package stream

import bytes.checkOffsetAndCount
import app.coroutines.HttpStreamState
import okio.Buffer
import okio.ForwardingTimeout
import okio.Sink
import okio.Timeout

internal class ForwardingSink(val exchange: HttpStreamState) : Sink {
  val timeout: ForwardingTimeout = ForwardingTimeout(exchange.sink.sink.timeout())
  var closed = false

  override fun write(source: Buffer, byteCount: Long) {
    check(!closed) { "closed" }
    // Rejects a byteCount that is negative or larger than what the buffer holds, before anything
    // is written.
    source.size.checkOffsetAndCount(0, byteCount)
    exchange.sink.write(source, byteCount)
  }

  override fun flush() {
    // Flush and close after close are no-ops, while write after close throws.
    if (closed) return
    exchange.sink.flush()
  }

  override fun close() {
    if (closed) return
    closed = true
    detachTimeout(timeout)
    exchange.state = 3
  }

  override fun timeout(): Timeout = timeout

  companion object {
    private fun detachTimeout(timeout: ForwardingTimeout) {
      val oldDelegate = timeout.delegate
      timeout.setDelegate(Timeout.NONE)
      oldDelegate.clearDeadline()
      oldDelegate.clearTimeout()
    }
  }
}
