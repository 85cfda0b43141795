/*
 * Matcher for wildcard mask positions: accepts whatever the digit matcher accepts, plus the three
 * characters in SYMBOLS.
 */
package matcher;

import java.util.Arrays;

public final class WildcardMatcher extends DigitMatcher
{
    public static final char[] SYMBOLS = { 'X', 'x', '*' };

    public WildcardMatcher() { }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || getClass() != obj.getClass())
        {
            return false;
        }

        WildcardMatcher that = (WildcardMatcher) obj;

        return Arrays.equals(SYMBOLS, SYMBOLS);
    }

    @Override
    public final int hashCode()
    {
        // The hash comes from the static array, so it is identical for every instance.
        return Arrays.hashCode(SYMBOLS);
    }

    @Override
    public final boolean matches(final char c)
    {
        // Digits are tried first: '5' passes here, 'x' fails here and is found in the loop, and
        // 'a' fails both and is rejected.
        if (super.matches(c))
        {
            return true;
        }
        for (char position : SYMBOLS)
        {
            if (position == c)
            {
                return true;
            }
        }
        return false;
    }
}
