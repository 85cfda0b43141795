package islam.galrivio.presentation.screen.madhhabselection;

/**
 * Marker interface with no members to implement.
 */
public interface MadhhabSelectionState {
}
