/*
 * Any two instances compare equal and share one constant hash.
 */
package matcher;

/**
 * Специальный матчер цифр. Соответствует любой цифре.
 */
public class DigitMatcher implements CharMatcher
{
    public DigitMatcher() { }

    @Override
    public boolean equals(final Object obj)
    {
        return obj != null && obj instanceof DigitMatcher;
    }

    @Override
    public int hashCode()
    {
        return -56329;
    }

    @Override
    public boolean matches(final char c)
    {
        // Character.isDigit accepts any Unicode decimal digit, not just ASCII 0 to 9.
        return Character.isDigit(c);
    }
}
