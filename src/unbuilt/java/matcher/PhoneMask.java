/*
 * Builds input-mask slots for a phone-style pattern: digit() and literal() return Slot objects,
 * wildcard() builds a wildcard matcher set, and the static initializer calls them in a fixed
 * sequence when the class is first initialized. Digit slots start empty with no flags, so they
 * accept input, while literal slots hold a fixed character; most separator literals get tag 14779.
 */
package matcher;

import java.util.AbstractCollection;
import java.util.HashSet;

public abstract class PhoneMask
{
    static
    {
        // Слоты маски создаются, но нигде не сохраняются.
        final CharMatcher[] anyCharMatchers = { new AnyCharMatcher() };
        final AbstractCollection wildcards = new MatcherSet(1);
        final CharMatcher anyCharMatcher = anyCharMatchers[0];
        // The array holds an AnyCharMatcher, not a MatcherSet, so the add branch runs and
        // wildcards ends with exactly one element.
        if (anyCharMatcher instanceof MatcherSet)
        {
            wildcards.addAll((MatcherSet) anyCharMatcher);
        }
        else
        {
            wildcards.add(anyCharMatcher);
        }
        new HashSet<>();
        // The leading plus and seven carry no tags, unlike the separators that follow.
        literal('+');
        literal('7');
        // withTags adds 14779 to this slot's tag set; null tags passed to it are skipped.
        literal(' ').withTags(14779);
        literal('(').withTags(14779);
        digit();
        digit();
        digit();
        literal(')').withTags(14779);
        literal(' ').withTags(14779);
        digit();
        digit();
        digit();
        literal('-').withTags(14779);
        digit();
        digit();
        literal('-').withTags(14779);
        digit();
        digit();
        digit();
        digit();
        digit();
        digit();
        // This is the only space literal in the sequence created without a tag.
        literal(' ');
        digit();
        digit();
        digit();
        digit();
        digit();
        digit();
        digit();
        digit();
        digit();
        digit();
        literal(' ').withTags(14779);
        digit();
        digit();
        digit();
        digit();
        literal(' ').withTags(14779);
        digit();
        digit();
        digit();
        digit();
        literal(' ').withTags(14779);
        digit();
        digit();
        digit();
        digit();
        digit();
        digit();
        digit();
        digit();
        digit();
        digit();
        digit();
        digit();
        literal(' ').withTags(14779);
        digit();
        digit();
        digit();
        digit();
        digit();
        wildcard();
        wildcard();
        wildcard();
        literal(' ').withTags(14779);
        wildcard();
        wildcard();
        wildcard();
        wildcard();
        literal(' ').withTags(14779);
        wildcard();
        wildcard();
        wildcard();
        wildcard();
        literal(' ').withTags(14779);
        wildcard();
        wildcard();
        wildcard();
        wildcard();
        digit();
        wildcard();
        wildcard();
        wildcard();
        wildcard();
        wildcard();
        wildcard();
        wildcard();
        literal(' ').withTags(14779);
        wildcard();
        wildcard();
        wildcard();
        wildcard();
    }

    /**
     * Wraps one DigitMatcher in a MatcherSet sized to the array length; a MatcherSet entry would
     * be merged element by element rather than nested, so the set stays flat. The slot gets
     * FLAG_NONE and a null value, so it is not fixed and accepts digits.
     */
    public static Slot digit()
    {
        final CharMatcher[] digitMatchers = { new DigitMatcher() };
        final MatcherSet matchers = new MatcherSet(digitMatchers.length);
        for (CharMatcher matcher : digitMatchers)
        {
            if (matcher instanceof MatcherSet)
            {
                matchers.addAll((MatcherSet) matcher);
            }
            else
            {
                matchers.add(matcher);
            }
        }
        return new Slot(Slot.FLAG_NONE, null, matchers);
    }

    /**
     * FLAG_FIXED | FLAG_LITERAL is 2 | 1 = 3; the value is ch, and the Slot constructor replaces
     * the null matchers with an empty MatcherSet.
     */
    public static Slot literal(final char ch)
    {
        return new Slot(Slot.FLAG_FIXED | Slot.FLAG_LITERAL, ch, null);
    }

    /**
     * Builds the same flat one-element set as digit(), but around a WildcardMatcher; the method
     * returns nothing.
     */
    public static void wildcard()
    {
        final CharMatcher[] wildcardMatchers = { new WildcardMatcher() };
        final AbstractCollection matchers = new MatcherSet(wildcardMatchers.length);
        for (CharMatcher matcher : wildcardMatchers)
        {
            if (matcher instanceof MatcherSet)
            {
                matchers.addAll((MatcherSet) matcher);
            }
            else
            {
                matchers.add(matcher);
            }
        }
        new HashSet<>();
    }
}
