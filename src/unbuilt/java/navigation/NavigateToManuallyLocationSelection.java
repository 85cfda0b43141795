/*
 * Stateless navigation event exposed as one shared INSTANCE. The private constructor stops other
 * code from creating instances, and equality depends only on type.
 */
package navigation;

public final class NavigateToManuallyLocationSelection implements NavigationEvent
{
    private NavigateToManuallyLocationSelection()
    {
    }

    public static final NavigateToManuallyLocationSelection INSTANCE = new NavigateToManuallyLocationSelection();

    @Override
    public boolean equals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // Any object of this type counts as equal, since the class has no fields to compare.
        if (!(obj instanceof NavigateToManuallyLocationSelection))
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // A constant hash keeps all equal instances hashing alike.
        return 1491936362;
    }

    @Override
    public final String toString()
    {
        return "NavigateToManuallyLocationSelection";
    }
}
