package matcher;

import java.util.HashSet;

/**
 * Набор матчеров символов.
 */
@SuppressWarnings("rawtypes")
public final class MatcherSet extends HashSet implements CharMatcher
{
    /**
     * Определяет, подходит ли указанный в параметрах символ для одного из имеющихся
     * матчеров этого набора.
     *
     * @param c Проверяемый символ.
     * @return <code>True</code>, если совпадения были найдены.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final boolean matches(final char c)
    {
        // One matching element is enough, and an empty set matches nothing.
        for (Object matcher : this)
        {
            if (((CharMatcher) matcher).matches(c))
            {
                return true;
            }
        }
        return false;
    }

    public MatcherSet() { }

    /**
     * The set is a raw HashSet, so elements are only assumed to be CharMatcher. Any other element
     * fails with ClassCastException in matches().
     */
    public MatcherSet(final int capacity)
    {
        super(capacity);
    }
}
