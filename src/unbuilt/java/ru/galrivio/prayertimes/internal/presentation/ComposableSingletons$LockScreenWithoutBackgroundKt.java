/*
 * Holds the single wrapped composable for the without-background lock screen. Its static block
 * wraps the $1 lambda in a d0.a_2 under key -671310763 with false, and
 * getLambda_1$prayertimes_release returns that same object on every call.
 */
package ru.galrivio.prayertimes.internal.presentation;

public final class ComposableSingletons$LockScreenWithoutBackgroundKt {
    public static final ComposableSingletons$LockScreenWithoutBackgroundKt INSTANCE;
    /**
     * Neither final nor private, so any reassignment is seen by later getter calls.
     */
    public static tb.e_2 lambda_1;

    static {
        INSTANCE = new ComposableSingletons$LockScreenWithoutBackgroundKt();
        int key = -671310763;
        lambda_1 = new d0.a_2(key, ComposableSingletons$LockScreenWithoutBackgroundKt$1.INSTANCE, false);
    }

    public ComposableSingletons$LockScreenWithoutBackgroundKt() {
        super();
    }

    public final tb.e_2 getLambda_1$prayertimes_release() {
        return lambda_1;
    }
}
