/*
 * Loads images through interceptors set up once at construction. The constructor builds a request
 * service, registers paired components, freezes the builder lists into a new b_2 and forms the
 * interceptor list. executeRequest copies the request with defaults applied, attaches a listener
 * to its lifecycle, runs h_2 on the request's q context and returns the result. Error results and
 * thrown exceptions both end as a D4.e_2 passed to notifyError, except cancellation, which is
 * rethrown.
 */
package app.imageloader

import Eb.F_2
import H4.k_2
import Jb.n_2
import M.u_2
import Wb.v_2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import gb.p_2
import hb.l_2
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import t4.m_2
import app.widget.util.r_2

class ImageLoaderImpl(
    context: Context,
    defaults: D4.c_2,
    callFactory: p_2,
    networkCache: p_2,
    networkFactory: p_2,
    components: b_2,
    options: H4.i
) : e_2 {

    val context: Context
    val defaults: D4.c_2
    val callFactory: p_2
    val options: H4.i
    val requestService: u_2
    val components: b_2
    val interceptors: List<*>

    suspend fun executeRequest(request: D4.i, type: Int): D4.j {
        val scope = F_2.q(coroutineContext)

        val lifecycle = request.u
        val listener = D4.a_2(lifecycle, scope)

        // Works on a copy, so the caller's request keeps its own b and p, while lifecycle above
        // comes from the original.
        val requestBuilder = D4.i.a(request)
        requestBuilder.b = defaults
        requestBuilder.p = null

        val requestInfo: D4.i = requestBuilder.a()
        val eventListener = c_2.a
        try {
            // Data equal to the D4.k_2.a marker counts as missing, and the throw lands in the
            // catch below, coming back as an error result rather than escaping.
            if (requestInfo.b == D4.k_2.a) {
                throw D4.l_2("The request's data is null.")
            }
            lifecycle.a(listener)
            // Type 0 waits until the request's lifecycle has started.
            if (type == 0) {
                r_2.d(requestInfo.u)
            }

            // Resolves the lazily created instance before the request runs.
            callFactory.getValue()

            val target = requestInfo.c
            // If target.b is not an m_2 the cast throws, and the catch turns that into an error
            // result as well.
            if (target != null) {
                (target.b as m_2).k(t4.e_2(null))
            }

            val size: E4.g_2 = requestInfo.v.j()
            val result: D4.j = F_2.I(requestInfo.q, h_2(requestInfo, this, size, eventListener, null, null))
            // A result that is neither D4.p_2 nor D4.e_2 throws here and is likewise converted by
            // handleError.
            when (result) {
                is D4.p_2 -> Unit
                is D4.e_2 -> notifyError(result, requestInfo.c, eventListener)
                else -> throw A8.a_2(15, false)
            }
            return result
        } catch (th: Throwable) {
            return handleError(th, requestInfo, eventListener)
        } finally {
            // Runs on every exit, including a rethrown cancellation, so the listener handed to
            // lifecycle.a always reaches listener.a.c.
            listener.a.c(listener)
        }
    }

    private fun handleError(error: Throwable, requestInfo: D4.i, eventListener: c_2): D4.j {
        // Rethrowing lets coroutine cancellation propagate instead of becoming an error result.
        if (error is CancellationException) {
            throw error
        }

        val errorResult: D4.e_2 = u_2.t(requestInfo, error)
        notifyError(errorResult, requestInfo.c, eventListener)
        return errorResult
    }

    companion object {
        @JvmStatic
        fun notifyError(result: D4.e_2, target: n6.d_2?, eventListener: c_2) {
            result.b
        }
    }

    init {
        this.context = context
        this.defaults = defaults
        this.callFactory = callFactory
        this.options = options

        val context1 = F_2.d()
        val mainContext = r_2.H(context1, n_2.a.e)
        F_2.b(mainContext.plus(i(this)))

        val callbacks = k_2(this)

        val service = u_2()
        service.a = callbacks

        val sdkInt = Build.VERSION.SDK_INT
        // With H4.a_2.a false, SDK 26 or 27 gets H4.j() and every other level gets G2.d_2(true),
        // so SDK 30, for example, takes G2.d_2(true).
        service.b = if (H4.a_2.a) G2.d_2(false) else if (sdkInt != 26 && sdkInt != 27) G2.d_2(true) else H4.j()
        this.requestService = service

        val registryBuilder = B3.i(components)

        // Each call pairs one A4.a_2 variant, numbered 0 to 5, with a class, and Uri gets two of
        // them, 1 and 4.
        registryBuilder.e(A4.a_2(2), v_2::class.java)
        registryBuilder.e(A4.a_2(5), String::class.java)
        registryBuilder.e(A4.a_2(1), Uri::class.java)
        registryBuilder.e(A4.a_2(4), Uri::class.java)
        registryBuilder.e(A4.a_2(3), Integer::class.java)
        registryBuilder.e(A4.a_2(0), ByteArray::class.java)

        registryBuilder.d.add(gb.k_2(z4.c_2(), Uri::class.java))
        registryBuilder.d.add(gb.k_2(z4.a_2(options.a), File::class.java))
        registryBuilder.f(x4.i(networkFactory, networkCache, options.c), Uri::class.java)
        registryBuilder.f(x4.a_2(5), File::class.java)
        registryBuilder.f(x4.a_2(0), Uri::class.java)
        registryBuilder.f(x4.a_2(3), Uri::class.java)
        registryBuilder.f(x4.a_2(6), Uri::class.java)
        registryBuilder.f(x4.a_2(4), Drawable::class.java)
        registryBuilder.f(x4.a_2(1), Bitmap::class.java)
        registryBuilder.f(x4.a_2(2), ByteBuffer::class.java)
        registryBuilder.f.add(u4.b_2(options.d, options.e))

        val mapFactories = uc.d_2.P(registryBuilder.b)
        val keyers = uc.d_2.P(registryBuilder.c)
        val fetcherFactories = uc.d_2.P(registryBuilder.d)
        val decoderFactories = uc.d_2.P(registryBuilder.e)
        val interceptorsList = uc.d_2.P(registryBuilder.f)
        // This new b_2 replaces the components passed in, which only seed the builder.
        this.components = b_2(mapFactories, keyers, fetcherFactories, decoderFactories, interceptorsList)

        // y4.h_2 gets the same callbacks object held by service.a, so requestService must already
        // be assigned above.
        interceptors = l_2.x0(mapFactories, y4.h_2(this, callbacks, requestService))

        AtomicBoolean(false)
    }
}
