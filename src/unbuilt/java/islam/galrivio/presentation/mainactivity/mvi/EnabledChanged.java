/*
 * Immutable MainEvent carrying a single enabled flag, fixed at construction and read back through
 * getEnabled.
 */
package islam.galrivio.presentation.mainactivity.mvi;

public final class EnabledChanged implements MainEvent {
    public static final int $stable = 0;
    private final boolean enabled;

    public EnabledChanged(boolean z) {
        this.enabled = z;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }
}
