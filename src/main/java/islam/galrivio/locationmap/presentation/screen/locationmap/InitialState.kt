/*
 * LocationMapState singleton with no data; every reference is one instance.
 */
package islam.galrivio.locationmap.presentation.screen.locationmap

data object InitialState : LocationMapState
