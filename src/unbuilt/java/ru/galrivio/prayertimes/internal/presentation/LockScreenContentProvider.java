/*
 * Zero-argument callback whose invoke calls the static LockScreenActivity$onCreate$1.invoke() and
 * returns its result.
 */
package ru.galrivio.prayertimes.internal.presentation;

public final class LockScreenContentProvider implements tb.a_2 {
    public LockScreenContentProvider() {
        super();
    }

    @Override
    public final Object invoke() {
        return LockScreenActivity$onCreate$1.invoke();
    }
}
