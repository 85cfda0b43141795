/*
 * Exposes defaultIndex, a compile-time constant zero that is inlined into any code reading it.
 */
package app.theme;

public abstract class DefaultTokens {
    public static final int defaultIndex = 0;
    
    static {
        float a = U.d_2.a;
    }
}
