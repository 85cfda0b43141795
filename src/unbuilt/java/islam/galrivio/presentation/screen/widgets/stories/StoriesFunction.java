/*
 * Ties a StoriesViewModel to one of two StoriesScreen handlers. When kind is 0, invoke casts its
 * argument to a StoryEvent for acceptActionLambda; otherwise it casts to a StoryEffect for
 * acceptEventLambda. It returns the handler's result.
 */
package islam.galrivio.presentation.screen.widgets.stories;

import islam.galrivio.presentation.screen.widgets.stories.mvi.StoryEvent;
import islam.galrivio.presentation.screen.widgets.stories.mvi.StoryEffect;
import islam.galrivio.presentation.screen.widgets.stories.mvi.StoriesViewModel;

import tb.c_2;

public final class StoriesFunction implements c_2 {
    public final StoriesViewModel $storiesViewModel;

    // Selects whether an event or an effect is forwarded.
    public final int kind;

    public StoriesFunction(StoriesViewModel storiesViewModel, int i) {
        $storiesViewModel = storiesViewModel;
        kind = i;
    }

    @Override
    public final Object invoke(Object p0) {
        // Any nonzero kind, negatives included, takes the effect branch.
        switch (this.kind) {
            case 0:
                return StoriesScreen.acceptActionLambda($storiesViewModel, (StoryEvent) p0);
            default:
                return StoriesScreen.acceptEventLambda($storiesViewModel, (StoryEffect) p0);
        }
    }
}
