/*
 * Opens a connection for the call and installs the new exchange on it before the chain goes on.
 * Call state is checked under the call's lock, and the exchange finder supplies a healthy
 * connection and codec. Connect failures are recorded, then both bodies are marked open and a
 * cancel stops the call.
 */
package app.coroutines

import B0.A_2
import E.z_2
import Wb.D_2
import Wb.H_2
import Wb.w_2
import java.io.IOException

object ConnectInterceptor : w_2 {

    override fun a(chain: z_2): H_2 {
        val realCall = chain.g as RealCall
        synchronized(realCall) {
            // Throws "released" once the call expects no more exchanges.
            check(realCall.expectMoreExchanges) { "released" }
            check(!realCall.responseBodyOpen)
            check(!realCall.requestBodyOpen)
        }
        val exchangeFinder = realCall.exchangeFinder!!
        val client = realCall.client
        val codec: bc.d_2
        try {
            codec = exchangeFinder.findHealthyConnection(
                chain.c,
                chain.d,
                chain.e,
                client.f,
                (chain.i as D_2).b != "GET"
            ).newCodec(client, chain)
        } catch (e: WrappedIOException) {
            // Wrapped failures are tracked by their inner cause and rethrown unchanged, so they
            // are never wrapped twice.
            exchangeFinder.trackFailure(e.failure)
            throw e
        } catch (e2: IOException) {
            exchangeFinder.trackFailure(e2)
            throw WrappedIOException(e2)
        }
        val exchange = A_2()
        exchange.b = realCall
        exchange.c = exchangeFinder
        exchange.d = codec
        exchange.e = codec.h()
        realCall.interceptorScopedExchange = exchange
        realCall.exchange = exchange
        synchronized(realCall) {
            realCall.requestBodyOpen = true
            realCall.responseBodyOpen = true
        }
        if (realCall.canceled) {
            throw IOException("Canceled")
        }
        return z_2.a(chain, 0, exchange, null, 61).f(chain.i as D_2)
    }
}
