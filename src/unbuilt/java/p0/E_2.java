/*
 * Wraps a value of type i and answers a() by delegating to its c() method.
 */
package p0;

public final class E_2 extends H_2 {
    public final i a;

    public E_2(i a) {
        this.a = a;
    }

    @Override
    public final o0.d_2 a() {
        return a.c();
    }
}
