/*
 * Reads a body until the underlying stream reports its end.
 */
package stream

import app.coroutines.HttpStreamState
import okio.Buffer

/**
 * An HTTP message body terminated by the end of the underlying stream.
 */
internal class UnknownLengthSource(exchange: HttpStreamState) : AbstractSource(exchange) {
  private var endOfStream = false

  override fun read(sink: Buffer, byteCount: Long): Long {
    require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
    check(!closed) { "closed" }
    if (endOfStream) return -1

    val read = super.read(sink, byteCount)
    // The first -1 from the underlying source completes the exchange, and later reads return -1
    // straight away.
    if (read == -1L) {
      endOfStream = true
      complete()
      return -1
    }

    return read
  }

  override fun close() {
    if (closed) return
    // Closing before the end still completes the exchange.
    if (!endOfStream) {
      complete()
    }
    closed = true
  }
}
