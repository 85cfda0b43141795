/*
 * Stateless navigation event exposed as one shared INSTANCE. Its private constructor blocks other
 * construction, and equality depends only on type.
 */
package navigation;

public final class NavigateToNotification implements NavigationEvent
{
    private NavigateToNotification()
    {
    }

    public static final NavigateToNotification INSTANCE = new NavigateToNotification();

    @Override
    public boolean equals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof NavigateToNotification))
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // A constant hash matches the type-only equality above.
        return 499105925;
    }

    @Override
    public final String toString()
    {
        return "NavigateToNotification";
    }
}
