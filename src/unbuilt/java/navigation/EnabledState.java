/*
 * Location event carrying one immutable enabled flag, read through getEnabled.
 */
package navigation;

public final class EnabledState implements LocationEvent
{
    public EnabledState(final boolean enabled)
    {
        this.enabled = enabled;
    }

    public final boolean getEnabled()
    {
        return enabled;
    }

    private final boolean enabled;
}
