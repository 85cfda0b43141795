/*
 * Stateless banner action exposed as one shared INSTANCE, built in the static initializer because
 * the constructor is private. Any Started compares equal, hashes to one fixed constant and prints
 * as its class name.
 */
package islam.galrivio.presentation.screen.widgets.banner.mvi;

public final class Started implements BannerMviAction {
    public static final int $stable = 0;

    public static final Started INSTANCE;

    static {
        final Started started = new Started();
        INSTANCE = started;
    }

    private Started() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof Started)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1577978627;
    }

    @Override
    public String toString() {
        return "Started";
    }
}
