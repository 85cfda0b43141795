/*
 * Acts as a single adapter for many interfaces by storing one untyped delegate and casting it, in
 * each method, to the type that method needs. Which methods work therefore depends on which
 * constructor ran or what e() stored. Profile-install results are logged and passed to a
 * ProfileInstallReceiver. Analytics events are turned into JSON breadcrumbs for the Crashlytics
 * receiver that e() registered. A performance Trace is converted, together with its subtraces,
 * into a metric message. Other methods forward ContentInfo.Builder edits, window insets and
 * coroutine results to the delegate.
 */
package app.diagnostics

import A.n_2
import B4.h_2
import B4.i
import C5.g_2
import C5.t_2
import Cc.S_2
import Cc.f_2
import D2.o_2
import Eb.k_2
import I1.G0_2
import I1.v_2
import I1.z_2
import K.P_2
import N6.p_2
import N6.q_2
import N6.r_2
import O.K_2
import P2.e_2
import P7.A_2
import P7.x_2
import Q0.H_2
import U2.d_2
import android.content.ClipData
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.profileinstaller.ProfileInstallReceiver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.perf.metrics.Trace
import java.io.Serializable
import java.util.Arrays
import java.util.Collections
import java.util.HashSet
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONException
import org.json.JSONObject
import core.E_2
import core.N_2
import w.w_2
import animation.z0_2

open class MultiAdapter : A.b_2, i, f_2, I1.c_2, v_2, N_2, L6.b_2, M6.a_2, g_2, O3.c_2, T1.c_2, d_2 {
    /**
     * Untyped target of every cast in this class; calling a method whose cast does not match the
     * stored type throws ClassCastException.
     */
    var delegate: Any? = null

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    constructor(kind: Int) {
        // The kind code picks the delegate, and any unlisted code gets an empty HashSet; for
        // example, kind 3 stores a nested adapter whose own delegate is a t_2.
        delegate = when (kind) {
            3 -> MultiAdapter(4)
            4 -> t_2()
            8 -> o_2()
            16 -> J1.j(this)
            27 -> AtomicInteger(0)
            29 -> e4.b_2(12)
            else -> HashSet<Any?>()
        }
    }

    constructor(count: Int, config: G8.i) {
        // Builds one G8.a_2 per slot, each from the same config; a count of 0 gives an empty
        // array.
        this.delegate = Array(count) { G8.a_2(config) }
    }

    constructor(c: tb.c_2) {
        this.delegate = c
    }

    constructor(data: ClipData?, index: Int) {
        this.delegate = F1.a_2.h(data, index)
    }

    constructor()

    companion object {
        @Volatile
        var sInstance: MultiAdapter? = null

        @JvmStatic
        @Throws(JSONException::class)
        fun toEventJson(bundle: Bundle, name: String?): String {
            val event = JSONObject()
            val parameters = JSONObject()
            for (key in bundle.keySet()) {
                parameters.put(key, bundle.get(key))
            }
            event.put("name", name)
            event.put("parameters", parameters)
            return event.toString()
        }
    }

    fun getVersion(): Int {
        return 1
    }

    /**
     * Removes the previous edge-to-edge callback from the sheet behavior before creating one for
     * the new insets, so stale callbacks do not pile up. The contains check keeps the new callback
     * from being added twice, and the insets are returned unchanged.
     */
    override fun n(view: View?, insets: G0_2): G0_2 {
        val dialog = delegate as I5.m_2
        val oldCallback = dialog.L
        if (oldCallback != null) {
            dialog.f.W.remove(oldCallback)
        }
        val edgeToEdgeCallback = I5.l_2(dialog.i, insets)
        dialog.L = edgeToEdgeCallback
        edgeToEdgeCallback.b(dialog.window)
        val behavior: BottomSheetBehavior<*> = dialog.f
        val newCallback = dialog.L
        val callbacks = behavior.W
        if (!callbacks.contains(newCallback)) {
            callbacks.add(newCallback)
        }
        return insets
    }

    fun hideKeyboard() {
        // Returns without doing anything when there is no view; "input_method" is the input-method
        // service name, and flag 0 hides the keyboard with no extra conditions.
        val view = delegate as View? ?: return
        val imm = view.context.getSystemService("input_method") as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun onReady() {
    }

    fun onCommand(command: Int, flags: Int, extras: Bundle?): Boolean {
        return false
    }

    fun onAttach(context: e_2) {
    }

    fun onDetach(context: e_2) {
    }

    fun addExtraData(
        command: Int,
        sequence: J1.i,
        accessibilityNodeId: String?,
        arguments: Bundle?
    ) {
    }

    fun getDeviceId(): UUID {
        return D2.i.a
    }

    fun addIf(level: Int, background: Boolean) {

        // The cast runs even when background is false, so a delegate of the wrong type throws
        // whatever the flag is; the level is forwarded only when background is true.
        val diagnostics = (delegate as o_2)

        if (background) {
            diagnostics.b(level)
        }
    }

    /**
     * Requests input focus for this adapter's view.
     *
     * If the view is in edit mode or is a text editor, it requests focus itself and becomes
     * the target. Otherwise the currently focused view of the root view is the target, with
     * the root's content view as fallback. If the target has window focus, an [z_2] action
     * is posted to it.
     */
    fun requestInputFocus() {
        fun requestFocusIfPossible(view: View) {
            val editorView = when {
                view.isInEditMode || view.onCheckIsTextEditor() -> {
                    // Edit mode or text editor: focus the view itself
                    view.requestFocus()
                    view
                }

                else -> view.rootView.findFocus()
            }

            // fallback to content view if nothing else
            val targetView = editorView ?: view.rootView.findViewById<View>(android.R.id.content)

            // Nothing is posted unless the target's window has focus; post() runs the action on a
            // later pass of the view's message queue.
            if (targetView != null && targetView.hasWindowFocus()) {
                targetView.post(z_2(0, targetView))
            }
        }

        // Pass the view directly
        (delegate as View?)?.let(::requestFocusIfPossible)
    }

    /**
     * Updates the selection from [text] at [contentStartOffset] and sets the handle state
     * to [P_2.Cursor] when [H_2.b] holds for the resulting range, else to [P_2.Selection].
     */
    fun updateSelection(
        text: W0.v_2,
        contentStartOffset: Long,
        isPasswordField: Boolean,
        hapticOrAccessibility: N2.e_2
    ) {
        val isCursor = H_2.b(
            K_2.a(
                this.delegate as K_2,
                text,
                contentStartOffset,
                isPasswordField,
                false,
                hapticOrAccessibility,
                false
            )
        )
        (this.delegate as K_2).n(
            if (isCursor) P_2.Cursor else P_2.Selection
        )

    }

    /**
     * Resumes the continuation held in delegate with the response; g below resumes the same
     * delegate with the throwable, so the waiting caller sees it as an exception.
     */
    @Suppress("UNCHECKED_CAST")
    override fun a(call: Cc.c_2, result: S_2) {
        (delegate as k_2<Any?>).resumeWith(Result.success(result))
    }

    @Suppress("UNCHECKED_CAST")
    override fun g(call: Cc.c_2, s: Throwable) {
        (delegate as k_2<Any?>).resumeWith(Result.failure(s))
    }

    override fun b(resultCode: Int, resultData: Serializable?) {
        // Codes 9, 12 and above, and anything else unlisted, log an empty name.
        val resultName = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        when (resultCode) {
            // Only codes 6 to 8 are logged as errors, and resultData is cast to Throwable for
            // them, so it must be a Throwable or null in those cases.
            6, 7, 8 -> Log.e("ProfileInstaller", resultName, resultData as Throwable?)

            else -> Log.d(
                "ProfileInstaller",
                resultName
            )
        }
        (delegate as ProfileInstallReceiver).setResultCode(resultCode)
    }

    override fun l() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Builds the platform ContentInfo and wraps it in two layers of this program's types.
     */
    override fun build(): I1.f_2 {
        return I1.f_2(n_2((delegate as ContentInfo.Builder).build()))
    }

    override fun c(extras: Bundle?) {
        F1.a_2.w(delegate as ContentInfo.Builder, extras)
    }

    override fun d(linkUri: Uri?) {
        F1.a_2.v(delegate as ContentInfo.Builder, linkUri)
    }

    /**
     * Replaces whatever delegate was held, which is why m() must be called only after this
     * registration. Level 3 is Log.DEBUG.
     */
    override fun e(receiver: q_2?) {
        delegate = receiver
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null as Throwable?)
        }
    }

    override fun f(flags: Int) {
        F1.a_2.u(delegate as ContentInfo.Builder, flags)
    }

    override fun j(context: B4.b_2): B4.c_2? {
        return null
    }

    override fun h(context: B4.b_2, bitmap: Bitmap, targetUrl: Map<*, *>?) {
        // dec is computed from the bitmap before the call and passed to the delegate along with
        // the original arguments.
        val dec = rc.a_2.k0(bitmap)
        (delegate as h_2).q(context, bitmap, targetUrl, dec)
    }

    override fun k(input: T1.b_2): Any? {
        return (delegate as tb.c_2).invoke(input)
    }

    override fun p(size: Long, layoutDirection: c1.k_2, density: c1.b_2): p0.H_2 {
        // size, layoutDirection and density are ignored, so the result depends only on the
        // delegate.
        return E_2(delegate as p0.i)
    }

    override fun i(
        rule: z0_2,
        abs: Float,
        offset: Float,
        matchColorsId: A.d_2,
        inferTlds: A.g_2
    ): Any? {
        val result = A.l_2.a(rule, abs, w.d_2.b(0.0f, offset),
            delegate as w_2, matchColorsId, inferTlds)
        // The coroutine suspension marker is passed through unchanged; any other result must be an
        // A.a_2 or the cast throws.
        return if (result === lb.a_2.COROUTINE_SUSPENDED) result else result as A.a_2
    }


    override fun o(state: Int) {
    }

    override fun m(extras: Bundle, eventName: String?) {
        val receiver = delegate as q_2?
        if (receiver != null) {
            try {
                // The breadcrumb is the "$A$:" prefix followed by the event JSON.
                val breadcrumb = "\$A\$:" + toEventJson(extras, eventName)
                val controller: r_2 = receiver.a
                // The time is relative to controller.d; for example, a current time of 5000 with d
                // of 1000 gives 4000.
                val timestamp = System.currentTimeMillis() - controller.d
                controller.o.a.a(p_2(controller, timestamp, breadcrumb, 0))
            } catch (e2: JSONException) {
                // On a serialization failure the event is dropped and only a warning is logged.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null as Throwable?)
            }
        }
    }

    override fun r(settings: Any?): t_2 {
        val task: t_2
        // With null settings a task is built from null and no reports are sent; otherwise two
        // tasks taken from the controller are combined.
        if (settings as V6.a_2? == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null as Throwable?)
            task = x6.b_2.w(null)
        } else {
            val controller = (delegate as N6.k_2).e
            task = x6.b_2.S(Arrays.asList<C5.h_2>(N6.m_2.a(controller), controller.m.o(null, controller.e.a)))
        }
        return task
    }

    fun buildTraceMetric(): A_2 {
        // Copies the name, start time and duration, then the counters, recursively converted
        // subtraces, attributes and finally the sessions.
        val nBuilder: x_2 = A_2.N()
        nBuilder.q((delegate as Trace).d)
        nBuilder.n((delegate as Trace).k.a)
        nBuilder.o((delegate as Trace).k.b((delegate as Trace).K))

        for (counter in (delegate as Trace).e.values) {
            nBuilder.m(counter.b.get(), counter.a)
        }

        if (!(delegate as Trace).h.isEmpty()) {
            for (subtrace in (delegate as Trace).h) {
                // Each subtrace is wrapped in a new adapter so that it goes through this same
                // conversion; deep nesting means deep recursion.
                nBuilder.l(MultiAdapter(subtrace).buildTraceMetric())
            }
        }

        val attributes = (delegate as Trace).attributes
        // k() is called before each direct edit of nBuilder.b, both here and before the sessions
        // are added.
        nBuilder.k()

        A_2.y(nBuilder.b as A_2).putAll(attributes)

        val trace = delegate as Trace
        // The copy is made while holding trace.g's lock so the list cannot change during copying;
        // null entries are dropped.
        val list = synchronized(trace.g) {
            Collections.unmodifiableList(trace.g.mapNotNull { it })
        }

        val all = L7.a_2.b(list)

        // When L7.a_2.b returns null, no sessions are added to the metric.
        if (all != null) {
            val asList: List<P7.w_2> = Arrays.asList(*all)
            nBuilder.k()
            A_2.A(nBuilder.b as A_2, asList)
        }
        return nBuilder.h() as A_2
    }

    fun createNodeInfo(virtualViewId: Int): J1.i? {
        return null
    }

    fun findFocusedNode(focusType: Int): J1.i? {
        return null
    }

    fun getSettings(): P2.c_2? {
        return delegate as P2.c_2?
    }

    fun getInfo(): L2.a_2? {
        return null
    }
}
