/*
 * Reads a body whose length is known in advance and completes the exchange as soon as that many
 * bytes have been consumed.
 */
package stream

import bytes.discard
import app.coroutines.HttpStreamState
import java.net.ProtocolException
import java.util.concurrent.TimeUnit
import okio.Buffer

/**
 * An HTTP body with a fixed length specified in advance.
 */
internal class FixedLengthSource(
  exchange: HttpStreamState,
  private var bytesRemaining: Long
) : AbstractSource(exchange) {
  init {
    // An empty body completes at construction, so the first read returns -1.
    if (bytesRemaining == 0L) {
      complete()
    }
  }

  override fun read(sink: Buffer, byteCount: Long): Long {
    require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
    check(!closed) { "closed" }
    if (bytesRemaining == 0L) return -1

    // Never asks for more than what remains: with 10 bytes left and a request for 8192, at most 10
    // are read.
    val read = super.read(sink, minOf(bytesRemaining, byteCount))
    // End of stream before the declared length is a protocol error.
    if (read == -1L) {
      exchange.call.noNewExchanges()
      val e = ProtocolException("unexpected end of stream")
      complete()
      throw e
    }

    bytesRemaining -= read
    if (bytesRemaining == 0L) {
      complete()
    }
    return read
  }

  override fun close() {
    if (closed) return
    // Unread bytes are discarded when possible. If that fails, the connection takes no new
    // exchanges and the body is completed.
    if (bytesRemaining != 0L &&
      !discard(TimeUnit.MILLISECONDS)
    ) {
      exchange.call.noNewExchanges()
      complete()
    }
    closed = true
  }
}
