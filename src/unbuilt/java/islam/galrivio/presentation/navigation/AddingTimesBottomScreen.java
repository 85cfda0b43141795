/*
 * Singleton route that passes the name "adding_times_bottom_screen" and a null second argument to
 * Route.
 */
package islam.galrivio.presentation.navigation;

public final class AddingTimesBottomScreen extends Route {
    public static final int $stable = 0;
    public static final AddingTimesBottomScreen INSTANCE = new AddingTimesBottomScreen();

    private AddingTimesBottomScreen() {
        super("adding_times_bottom_screen", null);
    }
}
