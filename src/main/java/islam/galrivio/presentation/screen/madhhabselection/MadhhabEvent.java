/*
 * Memberless marker for madhhab selection events, implemented here by MadhhabStart and
 * MadhhabBackButtonPressed.
 */
package islam.galrivio.presentation.screen.madhhabselection;

public interface MadhhabEvent {
}
