/*
 * Single-method test of whether a character is accepted; serializable so matcher sets can be
 * written into parcels.
 */
package matcher;

import java.io.Serializable;

public interface CharMatcher extends Serializable
{
    boolean matches(final char c);
}
