/*
 * Stateless location event exposed as one shared INSTANCE. Its private constructor blocks other
 * construction, and equality depends only on type.
 */
package navigation;

public final class PressedOnManuallyLocationSelection implements LocationEvent
{
    private PressedOnManuallyLocationSelection()
    {
    }

    public static final PressedOnManuallyLocationSelection INSTANCE = new PressedOnManuallyLocationSelection();

    @Override
    public boolean equals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof PressedOnManuallyLocationSelection))
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // A constant hash keeps every equal instance in the same bucket.
        return -1224258354;
    }

    @Override
    public String toString()
    {
        return "PressedOnManuallyLocationSelection";
    }
}
