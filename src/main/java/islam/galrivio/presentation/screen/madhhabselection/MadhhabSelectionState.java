package islam.galrivio.presentation.screen.madhhabselection;

/**
 * Marker for the screen states; Loading is the one before the list is built.
 */
public interface MadhhabSelectionState {
    /** Before handleStart has built the list. */
    MadhhabSelectionState Loading = new MadhhabSelectionState() {
        @Override
        public String toString() {
            return "Loading";
        }
    };
}
