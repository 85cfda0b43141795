/*
 * Holds two static constants, both set once during class initialization.
 */
package p0;

public abstract class A_2 {
    public static final int b;
    public static final long a;

    static {
        b = 0;
        int ignored = s_2.h;
        a = s_2.b;
    }
}
