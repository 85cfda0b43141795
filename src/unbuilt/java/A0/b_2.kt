/*
 * Packs many small callbacks into one function object. The integer a_4 picks a branch in invoke,
 * and b is the single captured argument, cast to whatever type that branch expects. A mismatched
 * pair of id and argument therefore fails with a ClassCastException only when invoke runs. Several
 * branches walk layout-node lists, flush queued work or reset fields, and most end by returning
 * B_2.a. e_2 uses id 0 as the default provider of its c field.
 */
package A0

import B0.P_2

import F.S_2

import F0.c0_2

import H0.L_2
import H0.N_2
import H0.d0_2

import H3.t_2
import H3.z_2

import K.E0

import M.A_2

import N.k_2

import P.F0_2
import P.G0_2

import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import density.i

import f0.j

import gb.B_2

import hb.u_2

import i0.n_2

import kotlinx.serialization.descriptors.SerialDescriptor

import app.widget.util.r_2

import animation.a0_2

class b_2(val a_4: Int, val b: Any?) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (a_4) {
        // Reads the property c of e_2, not its throwing c() method, so null comes back as is and
        // e_2.c() decides what a null means.
        0 -> (b as e_2).c
        1 -> (b as h_2).F0()
        2 -> b
        3 -> {
            val b1 = b as j
            S_2(b1, u_2.a)
        }
        4 -> {
            val f = (b as c0_2).a()
            val tag1 = f.a
            // The entries of f.f are flagged only when f.M no longer matches the value read
            // through tag1.p(). In that case H0.F_2.T is also called if tag1.W.d is clear.
            if (
                f.M != (tag1.p() as X.a_2).a.c
            ) {
                for (x in f.f.values) {
                    x.d = true
                }
                val d = tag1.W
                if (!d.d) {
                    H0.F_2.T(tag1, false, 7)
                }
            }
            B_2.a
        }
        5 -> {
            val scheduler = b as G0.d_2
            // Clears the flag, then drains two pairs of parallel lists, where entry i of each list
            // has its state at index i of the matching state list.
            scheduler.f = false
            val hashSet = HashSet<H0.c_2>()
            val owners = scheduler.d
            val ownerCount = owners.c
            val ownerStates = scheduler.e
            // The count guard keeps the do-while from reading index 0 of an empty list. Only nodes
            // with L set are passed to G0.d_2.b.
            if (ownerCount > 0) {
                val content = owners.a
                var index = 0
                do {
                    val owner = content[index] as H0.F_2
                    val state = ownerStates.a[index] as G0.h_2
                    val node = owner.V_3.f as n_2
                    if (node.L) {
                        G0.d_2.b(node, state, hashSet)
                    }
                } while (++index < ownerCount)
            }
            // Both lists of a pair are cleared together, so they stay the same length for the next
            // batch.
            owners.h()
            ownerStates.h()
            val nodes = scheduler.b
            val nodeCount = nodes.c
            val nodeStates = scheduler.c
            if (nodeCount > 0) {
                val content = nodes.a
                var index = 0
                do {
                    val node = content[index] as H0.c_2
                    val state = nodeStates.a[index] as G0.h_2
                    if (node.L) {
                        G0.d_2.b(node, state, hashSet)
                    }
                } while (++index < nodeCount)
            }
            nodes.h()
            nodeStates.h()
            // Because a HashSet is used, a node collected several times still gets H0() only once.
            for (node in hashSet) {
                node.H0()
            }
            B_2.a
        }
        6 -> {
            val layoutState = (b as H0.F_2).W
            layoutState.r.U = true
            val lookahead = layoutState.s
            if (lookahead != null) lookahead.R = true
            B_2.a
        }
        7 -> {
            val delegate = b as L_2
            val firstState = delegate.e0
            // In the first pass, each child's h is saved into g and then reset to Int.MAX_VALUE,
            // and k equal to 2 moves to 3. This lets the later compare tell whether p() changed
            // the child.
            firstState.k = 0
            val children = firstState.a.v()
            val childCount = children.c
            if (childCount > 0) {
                val content = children.a
                var index = 0
                do {
                    val r = (content[index] as H0.F_2).W.r
                    r.g = r.h
                    r.h = Int.MAX_VALUE
                    r.R = false
                    if (r.k == 2) {
                        r.k = 3
                    }
                } while (++index < childCount)
            }
            val state = delegate.e0
            val resetChildren = state.a.v()
            val resetCount = resetChildren.c
            if (resetCount > 0) {
                val content = resetChildren.a
                var index = 0
                do {
                    (content[index] as H0.F_2).W.r.S.d = false
                } while (++index < resetCount)
            }
            // This must run after both reset passes and before the compare below, which checks the
            // saved g against the child's current t().
            delegate.k().v0().p()
            val parent = state.a
            val placedChildren = parent.v()
            val placedCount = placedChildren.c
            if (placedCount > 0) {
                val content = placedChildren.a
                var index = 0
                do {
                    val child = content[index] as H0.F_2
                    // For example, a child saved with g = 2 whose t() now reports 5 triggers K()
                    // and y() on the parent. If t() is Int.MAX_VALUE, the child also gets m0().
                    if (child.W.r.g != child.t()) {
                        parent.K()
                        parent.y()
                        if (child.t() == Int.MAX_VALUE) {
                            child.W.r.m0()
                        }
                    }
                } while (++index < placedCount)
            }
            val finalChildren = parent.v()
            val finalCount = finalChildren.c
            if (finalCount > 0) {
                val content = finalChildren.a
                var index = 0
                do {
                    // The last pass copies d into e, so e keeps the value d reached during this
                    // run after being reset to false above.
                    val g = (content[index] as H0.F_2).W.r.S
                    g.e = g.d
                } while (++index < finalCount)
            }
            B_2.a
        }
        8 -> {
            val b1 = b as N_2
            b1.a().a(b1.t)
            B_2.a
        }
        9 -> {
            (b as d0_2).M?.S0()
            B_2.a
        }
        10 -> {
            val scope = d0_2.d0
            (b as (p0.L_2) -> Any?).invoke(scope)
            // Recomputed after the block, so S reflects the P, R and Q that the block left on the
            // shared scope.
            scope.S = scope.N.p(scope.P, scope.R, scope.Q)
            B_2.a
        }
        11 -> {
            b as t_2
            H3.K_2()
        }
        12 -> {
            val b2 = b as String
            z_2(b2)
        }
        13 -> {
            val toggle = b as I.d_2
            // Passes the negation of g0, so a true g0 sends false.
            toggle.h0.invoke(!toggle.g0)
            B_2.a
        }
        14 -> {
            Eb.F_2.g((b as I0.c0_2).c, null)
            B_2.a
        }
        15 -> {
            (b as I0.d0_2).b = null
            B_2.a
        }
        16 -> {
            b as Q0.f_2
        }
        17 -> {
            (b as y.m_2).a.value = y.j.a
            B_2.a
        }
        18 -> {
            (b as K.c0_2).d()
        }
        19 -> {
            E0.f
            val a = b as a0_2
            E0(a, 0f)
        }
        20 -> {
            val size = b as i
            c1.h_2(r_2.a(size.a, size.b))
        }
        21 -> {
            val source = b as L4.b_2
            L4.a_2(0, source)
        }
        22 -> {
            ((b as M.u_2).a as View).context.getSystemService("input_method") as InputMethodManager
        }
        23 -> {
            val a = b as A_2
            // The false argument marks the connection as not being a full editor.
            BaseInputConnection(a.a, false)
        }
        24 -> {
            val node = b as N.h_2
            // Clears the reference, runs the three H0.f_2 calls and returns true. Case 25 does the
            // same for k_2 through its X field.
            node.b0 = null
            H0.f_2.o(node)
            H0.f_2.n(node)
            H0.f_2.m(node)
            true
        }
        25 -> {
            val node = b as k_2
            node.X = null
            H0.f_2.o(node)
            H0.f_2.n(node)
            H0.f_2.m(node)
            true
        }
        26 -> {
            val serializer = b as Ob.c_2
            // Builds a descriptor named kotlinx.serialization.Polymorphic with no type-parameter
            // descriptors, filled through P_2 with id 26, then wraps it with serializer.a.
            val descriptor = a.a_2.t(
                "kotlinx.serialization.Polymorphic",
                Qb.c_2.c,
                arrayOf<SerialDescriptor>(),
                P_2(26, serializer)
            )
            Qb.b_2(descriptor, serializer.a)
        }
        27 -> {
            ((b as ArrayList<*>)[0] as Ab.l_2).c()
        }
        // True for any value other than G0_2.Hidden.
        28 -> {
            (b as F0_2).b.g.value != G0_2.Hidden
        }
        else -> {
            val descriptor = b as Qb.g_2
            Sb.c0_2.e(descriptor, descriptor.j)
        }
    }
}
