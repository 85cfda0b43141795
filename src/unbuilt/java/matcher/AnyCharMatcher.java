/*
 * Every instance equals every other and all share one constant hash, so a hash set keeps at most
 * one of them.
 */
package matcher;

/**
 * Матчер, подходящий под любой символ.
 */
public final class AnyCharMatcher implements CharMatcher
{
    public AnyCharMatcher() { }

    @Override
    public final boolean equals(final Object obj)
    {
        return obj != null && obj instanceof AnyCharMatcher;
    }

    @Override
    public final int hashCode()
    {
        return -56328;
    }

    @Override
    public final boolean matches(final char c)
    {
        return true;
    }
}
