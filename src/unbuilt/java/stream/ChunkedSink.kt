/*
 * Writes a request body in chunked transfer encoding onto the exchange's sink. Each write becomes
 * one chunk, and close writes the final zero-length chunk, detaches the timeout and sets the
 * exchange state to 3.
 */
package stream

import app.coroutines.HttpStreamState
import okio.Buffer
import okio.ForwardingTimeout
import okio.Sink
import okio.Timeout

/**
 * An HTTP body written with chunked transfer encoding.
 */
internal class ChunkedSink(
  private val exchange: HttpStreamState
) : Sink {
  private val timeout = ForwardingTimeout(exchange.sink.sink.timeout())
  private var closed = false

  override fun write(source: Buffer, byteCount: Long) {
    check(!closed) { "closed" }
    // Skipped because a zero-length chunk would end the body.
    if (byteCount == 0L) return
    with(exchange.sink) {
      // The chunk size is written in hex, so 26 bytes gives "1a\r\n", then the data, then a
      // trailing CRLF.
      writeHexadecimalUnsignedLong(byteCount)
      writeUtf8("\r\n")
      write(source, byteCount)
      writeUtf8("\r\n")
    }
  }

  @Synchronized override fun flush() {
    if (closed) return
    exchange.sink.flush()
  }

  @Synchronized override fun close() {
    // A second close writes nothing, so the terminator appears only once.
    if (closed) return
    closed = true
    exchange.sink.writeUtf8("0\r\n\r\n")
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
