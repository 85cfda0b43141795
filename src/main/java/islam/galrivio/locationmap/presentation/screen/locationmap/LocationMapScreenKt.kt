/*
 * Shows a chosen location on an osmdroid map inside a Compose screen, with buttons to change the
 * location, see its type or close. LocationMapScreen picks what to draw from the view model's
 * state, and on Success passes the point to LocationMap, which wraps a MapView in AndroidView.
 * createMapView builds the view once with its tile source, pinch zoom and a centred marker.
 * setupMapView runs on later updates and swaps the first overlay marker only when the point has
 * changed. The tile server base URL is read from a system property each time a view is built.
 */
package islam.galrivio.locationmap.presentation.screen.locationmap

import android.content.Context
import android.preference.PreferenceManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import islam.islamapp.R
import islam.galrivio.locationmap.presentation.composeview.DrawLocationButton
import islam.galrivio.locationmap.presentation.composeview.DrawLocationButtonContainer
import islam.galrivio.locationmap.presentation.composeview.DrawLocationType
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.tileprovider.tilesource.XYTileSource
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalAppColors
import app.ui.theme.LocalThemeHolder.localIcons as LocalAppTypography

@Composable
private fun BoxScope.CloseButton(onClick: () -> Unit) {
    // The button disables itself after the first click
    var enabled by remember { mutableStateOf(true) }
    // Setting the minimum interactive size to zero lets the IconButton keep its own size instead
    // of being padded out to the Material touch-target minimum.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
        // onClick runs before the button disables itself; the remembered flag resets only if
        // CloseButton leaves the composition.
        IconButton(
            onClick = {
                onClick()
                enabled = false
            },
            modifier =
                Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 16.dp, end = 16.dp)
                    .shadow(10.dp, RoundedCornerShape(100)),
            enabled = enabled,
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
            )
        }
    }
}

@Composable
fun LocationMap(geoPoint: GeoPoint?) {
    val context = LocalContext.current
    // The factory builds the MapView once. The update lambda then runs after it and on
    // recompositions with a new point, so its first run finds the factory's marker at the same
    // position and returns early.
    AndroidView(
        factory = { mContext -> createMapView(geoPoint, mContext) },
        update = { mapView -> setupMapView(geoPoint, context, mapView) },
    )
}

private fun setupMapView(
    geoPoint: GeoPoint?,
    context: Context,
    mapView: MapView,
) {
    val overlays = mapView.overlays
    // The marker is expected at overlay index 0, because only this file adds overlays and it
    // replaces the old marker before adding the new one.
    val marker = overlays.getOrNull(0) as Marker?
    // Nothing to do when the first marker already shows this point
    if (marker?.position == geoPoint) return
    // A null point leaves any existing marker and the camera as they are.
    geoPoint?.let { point ->
        val mapController = mapView.controller as MapController
        // Each new point resets zoom and centre, so any panning or zooming the user did is
        // discarded.
        mapController.setZoom(14.0)
        mapController.setCenter(point)
        val startMarker = Marker(mapView)
        val drawable =
            ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.icon_map_marker,
                null,
            )
        startMarker.icon = drawable
        startMarker.position = point
        // An anchor of (0.5, 0.5) centres the icon on the point instead of placing its bottom edge
        // there.
        startMarker.setAnchor(0.5f, 0.5f)
        // With no info window, tapping the marker opens no popup.
        startMarker.infoWindow = null
        // The old marker is removed before the new one is added, so one marker stays at index 0
        // for the next comparison.
        mapView.overlayManager.remove(marker)
        mapView.overlays.add(startMarker)
    }
}

/**
 * The osmdroid configuration is loaded before the MapView is constructed, so the view starts with
 * it.
 */
private fun createMapView(
    geoPoint: GeoPoint?,
    mContext: Context,
): MapView {
    // osmdroid's own configuration load (from the default shared preferences), which the first
    // commit held inlined
    Configuration.getInstance().load(mContext.applicationContext, PreferenceManager.getDefaultSharedPreferences(mContext.applicationContext))

    val mapView = MapView(mContext)
    mapView.setTileSource(tileSource())
    mapView.setVisibility(0)
    mapView.setMultiTouchControls(true)
    // The marker settings match those in setupMapView, so its first update sees an equal position
    // and returns.
    geoPoint?.let { point ->
        val mapController = mapView.controller as MapController
        mapController.setZoom(14.0)
        mapController.setCenter(point)
        val marker = Marker(mapView)
        val drawable =
            ResourcesCompat.getDrawable(
                mContext.resources,
                R.drawable.icon_map_marker,
                null,
            )
        marker.icon = drawable
        marker.position = point
        marker.setAnchor(0.5f, 0.5f)
        marker.infoWindow = null
        mapView.overlays.add(marker)
    }
    val mapViewZoomController = mapView.zoomController
    // The zoom buttons are hidden, so pinching, enabled above, is the only way to zoom.
    mapViewZoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
    return mapView
}

/**
 * OSM's tile server (Mapnik's tiles) is a setting (system property); runs and tests point it at this
 * machine.
 */
private fun tileSource() = XYTileSource(
    TileSourceFactory.MAPNIK.name(), 0, 19, 256, ".png",
    arrayOf(System.getProperty(TILES_URL_PROPERTY, DEFAULT_TILES_URL)),
)

/**
 * This system property key is read by tileSource whenever a MapView is created.
 */
const val TILES_URL_PROPERTY = "osm.tiles.url"
/**
 * Used as the tile base URL when the property is unset.
 */
const val DEFAULT_TILES_URL = "http://127.0.0.1:8091/"

@Composable
internal fun LocationMapScreen(
    viewModel: LocationMapViewModel,
    locationType: Boolean,
    showManualLocationSelection: () -> Unit,
    showLocationTypeBottomDialog: () -> Unit,
    close: () -> Unit,
) {
    val state = viewModel.state.value
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(LocalAppColors.current.background),
    ) {
        // InitialState draws nothing here, Loading shows only the manual-selection button, and
        // Success adds the map and location label.
        when (state) {
            InitialState -> {
            }
            LoadingState -> {
                DrawLocationButtonContainer {
                    DrawLocationButton(
                        R.string.choose_location,
                        showManualLocationSelection,
                    )
                }
            }
            is Success -> {
                LocationMap(state.data.geoPoint)
                DrawLocationButtonContainer {
                    // When the location has no name, the localized "current location" string is
                    // shown instead.
                    val text =
                        state.data.name
                            ?: stringResource(R.string.current_location)
                    Text(
                        text = text,
                        color = Color.Black,
                        style = LocalAppTypography.current.body.medium,
                    )
                    DrawLocationButton(
                        R.string.change,
                        showManualLocationSelection,
                    )
                }
            }
        }
        // These two are drawn after the state branch, so they appear on top in the Box whatever
        // the state is.
        CloseButton(close)

        DrawLocationType(
            locationType,
            showLocationTypeBottomDialog,
        )
    }
}
