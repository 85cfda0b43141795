/*
 * Renders a clickable slot whose handler is kept between calls. For kinds 0 and 1, and for any
 * other kind when onClick is non-null, invoke wraps onClick in an ActionInvoker of kind 2, 3 or 4.
 * It stores that invoker in the slot read by G and reuses it until c2.f reports a change. The
 * stored handler then goes either to c0_2.a with ComposeLambdas content or to J_2.d with the
 * ThirdLambdaHolder content.
 */
package app.search;

import P.c0_2;

import S.J_2;

import gb.B_2;

public final class ComposeRetainedCallback implements tb.e_2 {

    /**
     * 0 and 1 pick the ComposeLambdas content; any other value takes the default branch, which
     * renders nothing when onClick is null.
     */
    public final int kind;
    public final tb.a_2 onClick;

    public ComposeRetainedCallback(int kind, tb.a_2 onClick) {
        this.kind = kind;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        V.o_2 o = (V.o_2) composerArg;
        V.s_2 c2;
        switch (kind) {
            case 0: {
                if ((((Number) changedArg).intValue() & 11) == 2 && (c2 = (V.s_2) o).x()) {
                    c2.K();
                } else {
                    c2 = (V.s_2) o;
                    // Each branch passes its own constant to Q and calls c2.p(false) after the
                    // slot read and write, before rendering.
                    c2.Q(1038596980);
                    tb.a_2 callback = this.onClick;
                    boolean changed = c2.f(callback);
                    Object next = c2.G();
                    // Remember the click handler until the callback changes.
                    if (changed || next == V.n_2.a) {
                        next = new ActionInvoker(2, callback);
                        c2.a0(next);
                    }
                    tb.a_2 r = (tb.a_2) next;
                    c2.p(false);
                    c0_2.a(r, null, false, ComposeLambdas.firstLambda, c2, 24576, 14);
                }
                return B_2.a;
            }
            case 1: {
                if ((((Number) changedArg).intValue() & 11) == 2 && (c2 = (V.s_2) o).x()) {
                    c2.K();
                } else {
                    c2 = (V.s_2) o;
                    c2.Q(1038625202);
                    tb.a_2 callback = this.onClick;
                    boolean changed = c2.f(callback);
                    Object next = c2.G();
                    // Same reuse rule as case 0; only the ActionInvoker kind differs, 3 instead of
                    // 2.
                    if (changed || next == V.n_2.a) {
                        next = new ActionInvoker(3, callback);
                        c2.a0(next);
                    }
                    tb.a_2 r = (tb.a_2) next;
                    c2.p(false);
                    c0_2.a(r, null, false, ComposeLambdas.secondLambda, c2, 24576, 14);
                }
                return B_2.a;
            }
            default: {
                if ((((Number) changedArg).intValue() & 11) == 2 && (c2 = (V.s_2) o).x()) {
                    c2.K();
                } else {
                    tb.a_2 callback = this.onClick;
                    // A null onClick skips the whole block, so nothing is emitted and no slot is
                    // read or written.
                    if (callback != null) {
                        c2 = (V.s_2) o;
                        c2.Q(2043934484);
                        boolean changed = c2.f(callback);
                        Object next = c2.G();
                        if (changed || next == V.n_2.a) {
                            next = new ActionInvoker(4, callback);
                            c2.a0(next);
                        }
                        tb.a_2 r = (tb.a_2) next;
                        c2.p(false);
                        J_2.d(r, null, false, null, ThirdLambdaHolder.thirdLambda, c2, 196608, 30);
                    }
                }
                return B_2.a;
            }
        }
    }
}
