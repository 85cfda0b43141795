/*
 * Memberless marker for madhhab selection navigation effects; MadhhabNavigateToBack implements it.
 */
package islam.galrivio.presentation.screen.madhhabselection;

public interface MadhhabNavigationEffect {
}
