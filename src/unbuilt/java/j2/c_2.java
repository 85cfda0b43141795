/*
 * Kotlin function object that casts its argument to h2.e_2 and returns it.
 */
package j2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Identity function on h2.e_2; each shared instance selects its own case.
public final class c_2 extends Lambda implements Function1 {
    public static final c_2 b = new c_2(1, 0);
    public static final c_2 c = new c_2(1, 1);
    public final int a;

    public c_2(int arity, int id) {
        super(arity);
        a = id;
    }

    @Override
    public final Object invoke(Object o) {
        switch (a) {
            case 0:
                // A non-null argument of another type throws ClassCastException, and null is
                // returned unchanged.
                return (h2.e_2) o;
            default:
                return (h2.e_2) o;
        }
    }
}
