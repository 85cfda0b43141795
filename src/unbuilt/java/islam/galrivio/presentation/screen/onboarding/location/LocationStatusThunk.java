/*
 * Zero-argument action that captures a view model, an authorization status and a location facade,
 * then hands all three to an OnboardingLocationKt click handler chosen by kind and returns its
 * result.
 */
package islam.galrivio.presentation.screen.onboarding.location;

import ru.galrivio.location.api.LocationFacadeApi;

public final class LocationStatusThunk implements tb.a_2 {
    public final int kind;
    public final LocationFacadeApi locationFacade;
    /**
     * Fixed at construction, so invoke passes the status from when the thunk was built, not a
     * freshly read one.
     */
    public final ru.galrivio.location.api.model.LocationAuthorizationStatus status;
    public final islam.galrivio.presentation.screen.onboarding.location.LocationViewModel viewModel;

    public LocationStatusThunk(islam.galrivio.presentation.screen.onboarding.location.LocationViewModel locationViewModel, ru.galrivio.location.api.model.LocationAuthorizationStatus locationAuthorizationStatus, LocationFacadeApi locationFacadeApi, int kind) {
        this.kind = kind;
        this.viewModel = locationViewModel;
        this.status = locationAuthorizationStatus;
        this.locationFacade = locationFacadeApi;
    }

    @Override // tb.a_2
    public final Object invoke() {
        // Kind 0 runs onProviderEnableClick; any other kind runs onPermissionRequestClick with the
        // same three arguments.
        switch (this.kind) {
            case 0:
                return islam.galrivio.presentation.screen.onboarding.location.OnboardingLocationKt.onProviderEnableClick(this.viewModel, this.status, this.locationFacade);
            default:
                return islam.galrivio.presentation.screen.onboarding.location.OnboardingLocationKt.onPermissionRequestClick(this.viewModel, this.status, this.locationFacade);
        }
    }
}
