/*
 * Zero-argument action bound to one LocationViewModel; invoke() passes that view model to the
 * OnboardingLocationKt handler chosen by kind and returns the handler's result.
 */
package islam.galrivio.presentation.screen.onboarding.location;

public final class LocationActionThunk implements tb.a_2 {
    /**
     * 0 selects onCancelAction, 1 selects onSkipAction, and any other value selects onLaterAction.
     */
    public final int kind;
    public final islam.galrivio.presentation.screen.onboarding.location.LocationViewModel viewModel;

    public LocationActionThunk(islam.galrivio.presentation.screen.onboarding.location.LocationViewModel locationViewModel, int kind) {
        this.kind = kind;
        this.viewModel = locationViewModel;
    }

    @Override // tb.a_2
    public final Object invoke() {
        int kind = this.kind;
        islam.galrivio.presentation.screen.onboarding.location.LocationViewModel locationViewModel = this.viewModel;
        switch (kind) {
            case 0:
                return islam.galrivio.presentation.screen.onboarding.location.OnboardingLocationKt.onCancelAction(locationViewModel);
            case 1:
                return islam.galrivio.presentation.screen.onboarding.location.OnboardingLocationKt.onSkipAction(locationViewModel);
            default:
                return islam.galrivio.presentation.screen.onboarding.location.OnboardingLocationKt.onLaterAction(locationViewModel);
        }
    }
}
