/*
 * Empty marker type implemented by the location map screen states, such as InitialState and
 * LoadingState.
 */
package islam.galrivio.locationmap.presentation.screen.locationmap;

public interface LocationMapState {
}
