/*
 * Wraps a response body stream, counts the bytes read and ends the exchange once. That happens at
 * end of stream, when the declared length is reached, on close, or on the first error. Reads fail
 * after close, and a length of -1 means the length is unknown, so only end of stream completes it.
 */
package app.coroutines

import B0.A_2
import java.io.IOException
import java.net.ProtocolException
import lc.o_2

class ResponseBodySource(
    val exchange: A_2,
    delegate: lc.G_2,
    val contentLength: Long,
) : o_2(delegate) {
    var bytesReceived: Long = 0L
    var completed: Boolean = false
    var closed: Boolean = false
    var invokeStartEvent: Boolean = true

    init {
        // An empty body completes at once, before any read.
        if (contentLength == 0L) {
            complete(null)
        }
    }

    fun complete(e: IOException?): IOException? {
        // Later calls return the error unchanged, so the nested catches in m report each error to
        // the exchange only once.
        if (this.completed) {
            return e
        }
        this.completed = true
        if (e == null && this.invokeStartEvent) {
            this.invokeStartEvent = false
            // The exchange must belong to a call once the body starts.
            exchange.b as RealCall
        }
        return this.exchange.j(true, false, e)
    }

    override fun close() {
        if (this.closed) {
            return
        }
        this.closed = true
        try {
            super.close()
            complete(null)
        } catch (e: IOException) {
            throw complete(e)!!
        }
    }

    override fun m(sink: lc.g_2, j: Long): Long {
        check(!this.closed) { "closed" }
        try {
            val j2 = a.m(sink, j)
            if (this.invokeStartEvent) {
                this.invokeStartEvent = false
                exchange.b as RealCall
            }
            if (j2 == -1L) {
                complete(null)
                return -1L
            }
            try {
                val j3 = this.bytesReceived + j2
                val j4 = this.contentLength
                // With contentLength 100, reading 20 bytes after 90 gives 110, which throws;
                // reaching exactly 100 completes the body instead.
                if (j4 != -1L && j3 > j4) {
                    throw ProtocolException("expected $j4 bytes but received $j3")
                }
                this.bytesReceived = j3
                if (j3 == j4) {
                    complete(null)
                }
                return j2
            } catch (e: IOException) {
                throw complete(e)!!
            }
        } catch (e2: IOException) {
            throw complete(e2)!!
        }
    }
}
