package islam.galrivio.locationmap.presentation.screen.locationmap

import android.content.Context
import android.content.pm.PackageManager
import android.preference.PreferenceManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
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
import islam.galrivio.locationmap.R
import islam.galrivio.locationmap.presentation.composeview.DrawLocationButton
import islam.galrivio.locationmap.presentation.composeview.DrawLocationButtonContainer
import islam.galrivio.locationmap.presentation.composeview.DrawLocationType
import java.io.File
import org.osmdroid.config.Configuration
import org.osmdroid.config.DefaultConfigurationProvider
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalAppColors
import app.ui.theme.LocalThemeHolder.localIcons as LocalAppTypography

/**
 * Close button pinned to the top-right corner of the enclosing Box; it accepts only one click.
 */
@Composable
private fun BoxScope.CloseButton(onClick: () -> Unit) {
    // The button disables itself after the first click
    var enabled by remember { mutableStateOf(true) }
    // A zero minimum interactive size drops Material's enlarged touch target, so the icon's own
    // bounds and the 16 dp padding set the button's footprint.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
        // Disabling after the first click keeps a double tap from calling onClick, and so close,
        // twice.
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

/**
 * factory builds the view once; update runs again on recomposition, so a new geoPoint moves the
 * existing map instead of creating another one.
 */
@Composable
fun LocationMap(geoPoint: GeoPoint?) {
    val context = LocalContext.current
    AndroidView(
        factory = { mContext -> createMapView(geoPoint, mContext) },
        update = { mapView -> setupMapView(geoPoint, context, mapView) },
    )
}

/**
 * Recentres the map and swaps its marker for geoPoint. Both this and createMapView only ever put a
 * single Marker in the overlays, which is why index 0 is read below.
 */
private fun setupMapView(
    geoPoint: GeoPoint?,
    context: Context,
    mapView: MapView,
) {
    val overlays = mapView.overlays
    // With no overlays this is null, so a null geoPoint then matches and returns early.
    val marker = overlays.getOrNull(0) as Marker?
    // Nothing to do when the first marker already shows this point
    if (marker?.d == geoPoint) return
    // A null geoPoint leaves the current view and marker unchanged.
    geoPoint?.let { point ->
        val mapController = mapView.controller as MapController
        mapController.a.d(14.0)
        mapController.c(point)
        val startMarker = Marker(mapView)
        val drawable =
            ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.icon_map_marker,
                null,
            )
        if (drawable != null) {
            startMarker.c = drawable
        } else {
            startMarker.g()
        }
        startMarker.h(point)
        startMarker.e = 0.5f
        startMarker.f = 0.5f
        startMarker.b = null
        // The old marker is removed before the new one is added, so the overlay list again holds
        // exactly one marker at index 0.
        mapView.overlayManager.remove(marker)
        mapView.overlays.add(startMarker)
    }
}

/**
 * Loads the osmdroid configuration from shared preferences, or builds it and stores it on first
 * run. It then caps the tile cache by the available disk space and returns a map centred on
 * geoPoint with a marker, if a point is given.
 */
private fun createMapView(
    geoPoint: GeoPoint?,
    mContext: Context,
): MapView {
    // Load the osmdroid configuration from the default shared preferences
    val configuration = Configuration.getInstance() as DefaultConfigurationProvider
    val privatePackageName = mContext.applicationContext

    val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext.applicationContext)
    // Becomes "<package>/<versionCode>", for example "pkg/42". If the package lookup fails it
    // stays the bare package name, and it is null when there is no application context.
    val privatePackageName1 =
        if (privatePackageName == null) {
            null
        } else {
            var subContext = privatePackageName.packageName
            try {
                val versionCode =
                    privatePackageName
                        .packageManager
                        .getPackageInfo(subContext, 128)
                        .versionCode
                subContext = "$subContext/$versionCode"
            } catch (e: PackageManager.NameNotFoundException) {
            }
            subContext
        }

    configuration.C = privatePackageName1
    // The stored base path marks that a previous run saved the full configuration. Each read below
    // falls back to the current value when its key is absent.
    if (sharedPreferences.contains("osmdroid.basePath")) {
        configuration.q =
            File(
                sharedPreferences.getString(
                    "osmdroid.basePath",
                    configuration.c(privatePackageName).absolutePath,
                ),
            )
        configuration.r =
            File(
                sharedPreferences.getString(
                    "osmdroid.cachePath",
                    configuration.d(privatePackageName).absolutePath,
                ),
            )
        configuration.b =
            sharedPreferences.getBoolean(
                "osmdroid.DebugMode",
                configuration.b,
            )
        configuration.e =
            sharedPreferences.getBoolean(
                "osmdroid.DebugDownloading",
                configuration.e,
            )
        configuration.c =
            sharedPreferences.getBoolean(
                "osmdroid.DebugMapView",
                configuration.c,
            )
        configuration.d =
            sharedPreferences.getBoolean(
                "osmdroid.DebugTileProvider",
                configuration.d,
            )
        configuration.f =
            sharedPreferences.getBoolean(
                "osmdroid.HardwareAcceleration",
                configuration.f,
            )
        configuration.g =
            sharedPreferences.getString(
                "osmdroid.userAgentValue",
                privatePackageName.packageName,
            )
        // Read all additional HTTP request headers, previously stored in separate entries
        val headers = configuration.h
        if (headers != null) {
            // Cleared first, so headers removed from preferences do not linger from an earlier
            // load.
            headers.clear()
            for (key in sharedPreferences.all.keys) {
                // substring(39) strips the 39-character prefix: "osmdroid." is 9,
                // "additionalHttpRequestProperty" is 29, and the final dot is 1.
                if (key != null && key.startsWith("osmdroid.additionalHttpRequestProperty.")) {
                    // Remove the preference prefix to get the name of the header property
                    headers.put(
                        key.substring(39),
                        sharedPreferences.getString(key, null),
                    )
                }
            }
        }
        configuration.a =
            sharedPreferences.getLong(
                "osmdroid.gpsWaitTime",
                configuration.a,
            )
        // Stored as Int but narrowed to Short, so stored values above 32767 wrap around.
        configuration.j =
            sharedPreferences
                .getInt(
                    "osmdroid.tileDownloadThreads",
                    configuration.j.toInt(),
                ).toShort()
        configuration.k =
            sharedPreferences
                .getInt(
                    "osmdroid.tileFileSystemThreads",
                    configuration.k.toInt(),
                ).toShort()
        configuration.l =
            sharedPreferences
                .getInt(
                    "osmdroid.tileDownloadMaxQueueSize",
                    configuration.l.toInt(),
                ).toShort()
        configuration.m =
            sharedPreferences
                .getInt(
                    "osmdroid.tileFileSystemMaxQueueSize",
                    configuration.m.toInt(),
                ).toShort()
        val cacheTileDuration =
            sharedPreferences.getLong(
                "osmdroid.ExpirationExtendedDuration",
                configuration.s,
            )
        // Negative stored durations are clamped to 0.
        configuration.s =
            if (cacheTileDuration < 0) {
                0L
            } else {
                cacheTileDuration
            }
        configuration.w =
            sharedPreferences.getBoolean(
                "osmdroid.mapViewRecycler",
                configuration.w,
            )
        configuration.u =
            sharedPreferences.getInt(
                "osmdroid.ZoomSpeedDefault",
                configuration.u,
            )
        configuration.v =
            sharedPreferences.getInt(
                "osmdroid.animationSpeedShort",
                configuration.v,
            )
        configuration.x =
            sharedPreferences.getInt(
                "osmdroid.cacheTileOvershoot",
                configuration.x.toInt(),
            ).toShort()
        configuration.B =
            sharedPreferences.getBoolean(
                "osmdroid.TileDownloaderFollowRedirects",
                configuration.B,
            )
        // -1 is the sentinel for "no override", and it maps back to null. The write branch below
        // never stores the key when t is null.
        if (sharedPreferences.contains("osmdroid.ExpirationOverride")) {
            configuration.t =
                sharedPreferences.getLong(
                    "osmdroid.ExpirationOverride",
                    -1,
                )
            if (configuration.t == -1L) {
                configuration.t = null
            }
        }
    } else {
        var basePath = configuration.c(privatePackageName)
        var cachePath = configuration.d(privatePackageName)
        // When the default base directory is missing or fails y1.l_2.h, the paths move under the
        // app's filesDir as osmdroid and osmdroid/tiles.
        if (!basePath.exists() || !y1.l_2.h(basePath)) {
            basePath =
                File(
                    privatePackageName.filesDir,
                    "osmdroid",
                )
            cachePath =
                File(
                    basePath,
                    "tiles",
                )
            cachePath.mkdirs()
        }
        val edit = sharedPreferences.edit()
        edit.putString(
            "osmdroid.basePath",
            basePath.absolutePath,
        )
        edit.putString(
            "osmdroid.cachePath",
            cachePath.absolutePath,
        )
        edit.apply()
        configuration.q = basePath
        configuration.r = cachePath
        configuration.g = privatePackageName.packageName

        // Writing every setting means the next launch finds osmdroid.basePath and takes the load
        // branch above.
        val editor = sharedPreferences.edit()
        editor.putString(
            "osmdroid.basePath",
            configuration.c(null).absolutePath,
        )
        editor.putString(
            "osmdroid.cachePath",
            configuration.d(null).absolutePath,
        )
        editor.putBoolean(
            "osmdroid.DebugMode",
            configuration.b,
        )
        editor.putBoolean(
            "osmdroid.DebugDownloading",
            configuration.e,
        )
        editor.putBoolean(
            "osmdroid.DebugMapView",
            configuration.c,
        )
        editor.putBoolean(
            "osmdroid.DebugTileProvider",
            configuration.d,
        )
        editor.putBoolean(
            "osmdroid.HardwareAcceleration",
            configuration.f,
        )
        editor.putBoolean(
            "osmdroid.TileDownloaderFollowRedirects",
            configuration.B,
        )
        editor.putString(
            "osmdroid.userAgentValue",
            configuration.g,
        )
        // Store all additional HTTP request headers in separate entries, each having a
        // prefix as their preference key
        // First remove any previously stored headers
        for (key in sharedPreferences.all.keys) {
            // Stale header keys are removed before the current ones are written, so deleted
            // headers do not come back on the next load.
            if (key.startsWith("osmdroid.additionalHttpRequestProperty.")) {
                editor.remove(key)
            }
        }
        // Now add any new ones we have
        for ((key, value) in configuration.h.entries) {
            editor.putString(
                "osmdroid.additionalHttpRequestProperty.$key",
                value,
            )
        }
        editor.putLong(
            "osmdroid.gpsWaitTime",
            configuration.a,
        )
        editor.putInt(
            "osmdroid.cacheMapTileCount",
            configuration.i.toInt(),
        )
        editor.putInt(
            "osmdroid.tileDownloadThreads",
            configuration.j.toInt(),
        )
        editor.putInt(
            "osmdroid.tileFileSystemThreads",
            configuration.k.toInt(),
        )
        editor.putInt(
            "osmdroid.tileDownloadMaxQueueSize",
            configuration.l.toInt(),
        )
        editor.putInt(
            "osmdroid.tileFileSystemMaxQueueSize",
            configuration.m.toInt(),
        )
        editor.putLong(
            "osmdroid.ExpirationExtendedDuration",
            configuration.s,
        )
        configuration.t?.let {
            editor.putLong(
                "osmdroid.ExpirationOverride",
                it,
            )
        }
        editor.putInt(
            "osmdroid.ZoomSpeedDefault",
            configuration.u,
        )
        editor.putInt(
            "osmdroid.animationSpeedShort",
            configuration.v,
        )
        editor.putBoolean(
            "osmdroid.mapViewRecycler",
            configuration.w,
        )
        editor.putInt(
            "osmdroid.cacheTileOvershoot",
            configuration.x.toInt(),
        )
        editor.apply()
    }

    // Shrink the tile cache limits when they exceed the free space plus the current cache size
    val cacheSize =
        File(
            "${configuration.d(null).absolutePath}${File.separator}cache.db",
        ).let {
            // A missing cache.db counts as 0 bytes.
            if (it.exists()) {
                it.length()
            } else {
                0L
            }
        }
    val freeSpace =
        configuration.d(null).freeSpace + cacheSize
    // The existing cache file counts as free space because it can be reused. For example, 1000 MB
    // free plus a 200 MB cache gives 1200 MB; if n is larger, n becomes 1140 MB and o 1080 MB.
    if (configuration.n > freeSpace) {
        configuration.n =
            (freeSpace * 0.95).toLong()
        configuration.o =
            (freeSpace * 0.9).toLong()
    }

    val mapView = MapView(mContext)
    mapView.setTileSource(TileSourceFactory.a)
    mapView.setVisibility(0)
    mapView.setMultiTouchControls(true)
    // The same marker setup as setupMapView, so the first composition and later updates show
    // identical markers.
    geoPoint?.let { point ->
        val mapController = mapView.controller as MapController
        mapController.a.d(14.0)
        mapController.c(point)
        val marker = Marker(mapView)
        val drawable =
            ResourcesCompat.getDrawable(
                mContext.resources,
                R.drawable.icon_map_marker,
                null,
            )
        if (drawable != null) {
            marker.c = drawable
        } else {
            marker.g()
        }
        marker.h(point)
        marker.e = 0.5f
        marker.f = 0.5f
        marker.b = null
        mapView.overlays.add(marker)
    }
    val mapViewZoomController = mapView.zoomController
    mapViewZoomController.c(2)
    return mapView
}

@Composable
fun LocationMapScreen(
    viewModel: LocationMapViewModel,
    locationType: Boolean,
    showManualLocationSelection: () -> Unit,
    showLocationTypeBottomDialog: () -> Unit,
    close: () -> Unit,
) {
    // Reading state.value here subscribes this composable, so it recomposes whenever the view
    // model publishes a new state.
    val state = viewModel.state.value
    Box(
        modifier =
            C.c_2
                .g(androidx.compose.foundation.layout.c_2.c)
                .background(LocalAppColors.current.background),
    ) {
        // InitialState draws nothing but the overlays below. Loading shows only the
        // manual-selection button, and Success adds the map and the place name.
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
                    val text =
                        state.data.name
                            ?: stringResource(R.string.current_location)
                    Text(
                        text = text,
                        color = Color.b,
                        style = LocalAppTypography.current.body.medium,
                    )
                    DrawLocationButton(
                        R.string.change,
                        showManualLocationSelection,
                    )
                }
            }
        }
        // Placed after the when block so the Box draws it, and DrawLocationType, above the map.
        CloseButton(close)

        DrawLocationType(
            locationType,
            showLocationTypeBottomDialog,
        )
    }
}
