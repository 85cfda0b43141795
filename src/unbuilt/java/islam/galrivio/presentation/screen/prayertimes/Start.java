/*
 * Stateless start event for the prayer times screen. The private constructor leaves INSTANCE as
 * the one object; it equals any Start, has a constant hash and uses its name as its string.
 */
package islam.galrivio.presentation.screen.prayertimes;

public final class Start implements PrayerTimesEvent {
    public static final int $stable = 0;

    public static final Start INSTANCE;

    static {
        final Start start = new Start();
        INSTANCE = start;
    }

    private Start() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof Start)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 490537334;
    }

    @Override
    public String toString() {
        return "Start";
    }
}
