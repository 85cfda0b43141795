/*
 * Location event carrying one immutable enabled flag, read through getEnabled.
 */
package navigation;

public final class ToggleState implements LocationEvent
{
    public ToggleState(final boolean enabled)
    {
        this.enabled = enabled;
    }

    public final boolean getEnabled()
    {
        return enabled;
    }

    private final boolean enabled;
}
