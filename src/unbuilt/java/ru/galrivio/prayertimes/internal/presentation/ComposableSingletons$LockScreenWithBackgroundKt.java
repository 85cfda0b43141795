/*
 * Holds the one wrapped composable for the with-background lock screen. The static initializer
 * wraps the $1 lambda in a d0.a_2 with key 31330371 and false, and getLambda_1$prayertimes_release
 * returns that shared instance.
 */
package ru.galrivio.prayertimes.internal.presentation;

public final class ComposableSingletons$LockScreenWithBackgroundKt {
    public static final ComposableSingletons$LockScreenWithBackgroundKt INSTANCE;
    /**
     * Public and not final, so the getter returns whatever is stored when it is called.
     */
    public static tb.e_2 lambda_1;

    static {
        INSTANCE = new ComposableSingletons$LockScreenWithBackgroundKt();
        int key = 31330371;
        lambda_1 = new d0.a_2(key, ComposableSingletons$LockScreenWithBackgroundKt$1.INSTANCE, false);
    }

    public ComposableSingletons$LockScreenWithBackgroundKt() {
        super();
    }

    public final tb.e_2 getLambda_1$prayertimes_release() {
        return lambda_1;
    }
}
