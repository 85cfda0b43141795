/*
 * Non-instantiable holder whose single method, provide, always returns true.
 */
package islam.galrivio.presentation.screen.widgets.stories.mvi;

public final class StoriesFeatureFlags {
    private StoriesFeatureFlags() {
    }

    public static boolean provide() {
        return true;
    }
}
