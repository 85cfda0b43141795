/*
 * Builds and caches the location module's objects for one application context. Each public getter
 * looks up its instance by a string key in the map inside ScopedInstances and creates it only on
 * first use, so later calls return the same object. The private createInstance helpers hold the
 * construction steps and fetch their own dependencies through these same getters. Asking for
 * LocationManager therefore also fills the cache for LocationPermissionManager and
 * LocationStorage. The managers receive ComponentProvider and StaticProvider objects instead of
 * already built clients and resolvers.
 */
package ru.galrivio.location.internal.di;

import android.content.Context;

import ru.galrivio.location.api.GeocoderManager;
import ru.galrivio.location.api.LocationManager;
import ru.galrivio.location.api.LocationPermissionManager;
import ru.galrivio.location.api.model.Placemark;
import ru.galrivio.location.internal.client.AospLocationClient;
import ru.galrivio.location.internal.client.GmsLocationClient;
import ru.galrivio.location.internal.client.HmsLocationClient;
import ru.galrivio.location.internal.data.model.AutomaticLocationUpdate;
import ru.galrivio.location.internal.data.storage.CrossAppSync;
import ru.galrivio.location.internal.data.storage.LocationStorage;
import ru.galrivio.location.internal.data.storage.automatic.location.update.AutomaticLocationUpdateStorage;
import ru.galrivio.location.internal.data.storage.placemark.PlacemarkStorage;
import ru.galrivio.location.internal.permission.AospGpsResolver;
import ru.galrivio.location.internal.permission.GmsGpsResolver;
import ru.galrivio.location.internal.permission.HmsGpsResolver;

import unnamed.AsyncScope;
import unnamed.ComponentProvider;
import unnamed.ConstructorMarker;
import unnamed.IATimeZone;
import unnamed.NullMarker;
import unnamed.ScopedInstances;
import unnamed.StaticProvider;

public final class InjectLocationComponent extends LocationComponent {
    /**
     * Per-component cache whose instances map serves both as the store and as the lock for every
     * lazy getter. All first-time creations within one component therefore run one at a time on
     * that single monitor.
     */
    private final ScopedInstances scoped;

    public static final int $stable = 8;

    /**
     * Public constructor that takes an extra marker argument and only forwards to the private one;
     * InjectLocationComponentKt.create calls it with null.
     */
    public InjectLocationComponent(Context context, String str, ConstructorMarker constructorMarker) {
        this(context, str);
    }

    private static final AutomaticLocationUpdateStorage getAutomaticLocationUpdateStorage$createInstance(InjectLocationComponent injectLocationComponent) {
        return new AutomaticLocationUpdateStorage(injectLocationComponent.getApplicationContext());
    }

    private static final CrossAppSync<AutomaticLocationUpdate> getAutomaticLocationUpdateSync$createInstance(InjectLocationComponent injectLocationComponent) {
        // Fetches two other cached objects through their getters. This runs while the calling
        // thread already holds the map's lock, which works because Java monitors are reentrant.
        // The storage and the scope are then cached under their own keys as well.
        return injectLocationComponent.provideAutomaticLocationUpdateSync(injectLocationComponent.getAutomaticLocationUpdateStorage(), injectLocationComponent.getCoroutineScope());
    }

    private static final AsyncScope getCoroutineScope$createInstance(InjectLocationComponent injectLocationComponent) {
        return injectLocationComponent.provideCoroutineScope();
    }

    private static final GeocoderManager getGeocoderManager$createInstance(InjectLocationComponent injectLocationComponent) {
        Context applicationContext = injectLocationComponent.getApplicationContext();
        // IATimeZone is cached in the same map under its own key, using the same look, lock and
        // look-again steps as the public getters, even though no getter for it is exposed. Every
        // GeocoderManager built by this component therefore gets the same IATimeZone.
        ScopedInstances scoped = injectLocationComponent.get_scoped();
        scoped.getClass();
        Object obj = scoped.instances.get("ru.galrivio.iatimezone.api.IATimeZone");
        if (obj == null) {
            synchronized (scoped.instances) {
                Object obj2 = scoped.instances.get("ru.galrivio.iatimezone.api.IATimeZone");
                if (obj2 == null) {
                    Object createIATimeZone$createInstance = getGeocoderManager$createInstance$createIATimeZone$createInstance(injectLocationComponent);
                    // A null from provideIATimeZone is stored as NullMarker.NULL_VALUE so the key
                    // counts as filled and the provider is not asked again; unwrap is applied
                    // before the cast below.
                    if (createIATimeZone$createInstance == null) {
                        createIATimeZone$createInstance = NullMarker.NULL_VALUE;
                    }
                    scoped.instances.put("ru.galrivio.iatimezone.api.IATimeZone", createIATimeZone$createInstance);
                    obj2 = createIATimeZone$createInstance;
                }
                obj = obj2;
            }
        }
        return new GeocoderManager(applicationContext, (IATimeZone) ScopedInstances.unwrap(obj));
    }

    private static final IATimeZone getGeocoderManager$createInstance$createIATimeZone$createInstance(InjectLocationComponent injectLocationComponent) {
        return injectLocationComponent.provideIATimeZone();
    }

    private static final LocationManager getLocationManager$createInstance(InjectLocationComponent injectLocationComponent) {
        // Only LocationPermissionManager is resolved here, through its cached getter. The three
        // ComponentProvider objects, each with a different byte argument, are handed over in place
        // of clients, so no client is constructed while LocationManager itself is created.
        return new LocationManager(injectLocationComponent.getApplicationContext(), injectLocationComponent.getLocationPermissionManager(), new ComponentProvider(injectLocationComponent, (byte) 2), new ComponentProvider(injectLocationComponent, (byte) 3), new ComponentProvider(injectLocationComponent, (byte) 4));
    }

    private static final GmsLocationClient getLocationManager$createInstance$createGmsLocationClient(InjectLocationComponent injectLocationComponent) {
        return new GmsLocationClient(injectLocationComponent.getApplicationContext());
    }

    private static final HmsLocationClient getLocationManager$createInstance$createHmsLocationClient(InjectLocationComponent injectLocationComponent) {
        return new HmsLocationClient(injectLocationComponent.getApplicationContext());
    }

    private static final AospLocationClient getLocationManager$createInstance$createAospLocationClient(InjectLocationComponent injectLocationComponent) {
        return new AospLocationClient(injectLocationComponent.getApplicationContext());
    }

    private static final LocationPermissionManager getLocationPermissionManager$createInstance(InjectLocationComponent injectLocationComponent) {
        // LocationStorage comes from the cache. The two ComponentProvider objects carry this
        // component, while the StaticProvider carries none.
        return new LocationPermissionManager(injectLocationComponent.getApplicationContext(), injectLocationComponent.getLocationStorage(), new ComponentProvider(injectLocationComponent, (byte) 0), new ComponentProvider(injectLocationComponent, (byte) 1), new StaticProvider((byte) 0));
    }

    private static final GmsGpsResolver getLocationPermissionManager$createInstance$createGmsGpsResolver(InjectLocationComponent injectLocationComponent) {
        return new GmsGpsResolver(injectLocationComponent.getApplicationContext());
    }

    private static final HmsGpsResolver getLocationPermissionManager$createInstance$createHmsGpsResolver(InjectLocationComponent injectLocationComponent) {
        return new HmsGpsResolver(injectLocationComponent.getApplicationContext());
    }

    private static final AospGpsResolver getLocationPermissionManager$createInstance$createAospGpsResolver() {
        return new AospGpsResolver();
    }

    private static final LocationStorage getLocationStorage$createInstance(InjectLocationComponent injectLocationComponent) {
        return new LocationStorage(injectLocationComponent.getApplicationContext());
    }

    private static final PlacemarkStorage getPlacemarkStorage$createInstance(InjectLocationComponent injectLocationComponent) {
        return new PlacemarkStorage(injectLocationComponent.getApplicationContext());
    }

    private static final CrossAppSync<Placemark> getPlacemarkSync$createInstance(InjectLocationComponent injectLocationComponent) {
        // Same shape as the automatic-update sync: it pulls PlacemarkStorage and the shared
        // coroutine scope through their getters under the reentrant lock, so both are cached
        // first.
        return injectLocationComponent.providePlacemarkSync(injectLocationComponent.getPlacemarkStorage(), injectLocationComponent.getCoroutineScope());
    }

    // Entry points used by the provider lambdas passed to the managers.
    public static GmsGpsResolver createGmsGpsResolver(InjectLocationComponent injectLocationComponent) {
        return getLocationPermissionManager$createInstance$createGmsGpsResolver(injectLocationComponent);
    }

    public static GmsLocationClient createGmsLocationClient(InjectLocationComponent injectLocationComponent) {
        return getLocationManager$createInstance$createGmsLocationClient(injectLocationComponent);
    }

    public static HmsGpsResolver createHmsGpsResolver(InjectLocationComponent injectLocationComponent) {
        return getLocationPermissionManager$createInstance$createHmsGpsResolver(injectLocationComponent);
    }

    public static HmsLocationClient createHmsLocationClient(InjectLocationComponent injectLocationComponent) {
        return getLocationManager$createInstance$createHmsLocationClient(injectLocationComponent);
    }

    /**
     * The only create method that needs no component, matching the argument-free helper it calls.
     */
    public static AospGpsResolver createAospGpsResolver() {
        return getLocationPermissionManager$createInstance$createAospGpsResolver();
    }

    public static AospLocationClient createAospLocationClient(InjectLocationComponent injectLocationComponent) {
        return getLocationManager$createInstance$createAospLocationClient(injectLocationComponent);
    }

    /**
     * Passes a null third argument to the LocationComponent constructor, then null-checks context
     * and name and starts with an empty cache. Nothing else is built until a getter is first
     * called.
     */
    private InjectLocationComponent(Context context, String str) {
        super(context, str, null);
        context.getClass();
        str.getClass();
        this.scoped = new ScopedInstances();
    }

    /**
     * Gives the static createInstance helpers access to this component's cache, so dependencies
     * they fetch land in the same map.
     */
    public ScopedInstances get_scoped() {
        return this.scoped;
    }

    /**
     * Lazy double-checked lookup, repeated in every getter below. A first get without the lock
     * returns at once when the key is filled. Otherwise the thread takes the map's lock and looks
     * again, so a thread that lost the race reuses the winner's object. The winner creates the
     * object, stores a null result as NullMarker.NULL_VALUE, and puts it under the key. Example:
     * two threads call at once and both miss; one enters the lock and builds the storage, the
     * other then finds it on the second get, so only one storage exists.
     */
    @Override
    public AutomaticLocationUpdateStorage getAutomaticLocationUpdateStorage() {
        ScopedInstances scoped = get_scoped();
        scoped.getClass();
        // Keys are fixed type-name strings with back-quoted segments. The get, the second get and
        // the put must use identical text, since a key differing by one character would build and
        // cache a separate instance.
        Object obj = scoped.instances.get("ru.galrivio.location.`internal`.`data`.storage.automatic.location.update.AutomaticLocationUpdateStorage");
        if (obj == null) {
            synchronized (scoped.instances) {
                Object obj2 = scoped.instances.get("ru.galrivio.location.`internal`.`data`.storage.automatic.location.update.AutomaticLocationUpdateStorage");
                if (obj2 == null) {
                    Object automaticLocationUpdateStorage$createInstance = getAutomaticLocationUpdateStorage$createInstance(this);
                    obj2 = automaticLocationUpdateStorage$createInstance == null ? NullMarker.NULL_VALUE : automaticLocationUpdateStorage$createInstance;
                    scoped.instances.put("ru.galrivio.location.`internal`.`data`.storage.automatic.location.update.AutomaticLocationUpdateStorage", obj2);
                }
                obj = obj2;
            }
        }
        return (AutomaticLocationUpdateStorage) ScopedInstances.unwrap(obj);
    }

    /**
     * Creating this sync object calls getAutomaticLocationUpdateStorage and getCoroutineScope
     * while this thread holds the map's lock. A first call here can therefore fill three keys in
     * one pass, the storage and the scope before the sync itself.
     */
    @Override
    public CrossAppSync<AutomaticLocationUpdate> getAutomaticLocationUpdateSync() {
        ScopedInstances scoped = get_scoped();
        scoped.getClass();
        Object obj = scoped.instances.get("ru.galrivio.location.`internal`.`data`.storage.CrossAppSync<ru.galrivio.location.`internal`.`data`.model.AutomaticLocationUpdate>");
        if (obj == null) {
            synchronized (scoped.instances) {
                Object obj2 = scoped.instances.get("ru.galrivio.location.`internal`.`data`.storage.CrossAppSync<ru.galrivio.location.`internal`.`data`.model.AutomaticLocationUpdate>");
                if (obj2 == null) {
                    Object automaticLocationUpdateSync$createInstance = getAutomaticLocationUpdateSync$createInstance(this);
                    obj2 = automaticLocationUpdateSync$createInstance == null ? NullMarker.NULL_VALUE : automaticLocationUpdateSync$createInstance;
                    scoped.instances.put("ru.galrivio.location.`internal`.`data`.storage.CrossAppSync<ru.galrivio.location.`internal`.`data`.model.AutomaticLocationUpdate>", obj2);
                }
                obj = obj2;
            }
        }
        return (CrossAppSync) ScopedInstances.unwrap(obj);
    }

    /**
     * The scope comes from provideCoroutineScope and is created once. Both sync objects fetch it
     * through this getter, so they share the same scope instance.
     */
    @Override
    public AsyncScope getCoroutineScope() {
        ScopedInstances scoped = get_scoped();
        scoped.getClass();
        Object obj = scoped.instances.get("kotlinx.coroutines.CoroutineScope");
        if (obj == null) {
            synchronized (scoped.instances) {
                Object obj2 = scoped.instances.get("kotlinx.coroutines.CoroutineScope");
                if (obj2 == null) {
                    Object coroutineScope$createInstance = getCoroutineScope$createInstance(this);
                    obj2 = coroutineScope$createInstance == null ? NullMarker.NULL_VALUE : coroutineScope$createInstance;
                    scoped.instances.put("kotlinx.coroutines.CoroutineScope", obj2);
                }
                obj = obj2;
            }
        }
        return (AsyncScope) ScopedInstances.unwrap(obj);
    }

    /**
     * A first call builds GeocoderManager and, inside the same locked section, the cached
     * IATimeZone. Both stay in the map because nothing in this class removes entries.
     */
    @Override
    public GeocoderManager getGeocoderManager() {
        ScopedInstances scoped = get_scoped();
        scoped.getClass();
        Object obj = scoped.instances.get("ru.galrivio.location.api.GeocoderManager");
        if (obj == null) {
            synchronized (scoped.instances) {
                Object obj2 = scoped.instances.get("ru.galrivio.location.api.GeocoderManager");
                if (obj2 == null) {
                    Object geocoderManager$createInstance = getGeocoderManager$createInstance(this);
                    obj2 = geocoderManager$createInstance == null ? NullMarker.NULL_VALUE : geocoderManager$createInstance;
                    scoped.instances.put("ru.galrivio.location.api.GeocoderManager", obj2);
                }
                obj = obj2;
            }
        }
        return (GeocoderManager) ScopedInstances.unwrap(obj);
    }

    /**
     * Creating LocationManager fetches LocationPermissionManager, which in turn fetches
     * LocationStorage. One first call can fill up to three keys, innermost first, all on the same
     * lock.
     */
    @Override
    public LocationManager getLocationManager() {
        ScopedInstances scoped = get_scoped();
        scoped.getClass();
        Object obj = scoped.instances.get("ru.galrivio.location.api.LocationManager");
        if (obj == null) {
            synchronized (scoped.instances) {
                Object obj2 = scoped.instances.get("ru.galrivio.location.api.LocationManager");
                if (obj2 == null) {
                    Object locationManager$createInstance = getLocationManager$createInstance(this);
                    obj2 = locationManager$createInstance == null ? NullMarker.NULL_VALUE : locationManager$createInstance;
                    scoped.instances.put("ru.galrivio.location.api.LocationManager", obj2);
                }
                obj = obj2;
            }
        }
        return (LocationManager) ScopedInstances.unwrap(obj);
    }

    /**
     * The instance returned here is the same one LocationManager receives, whichever of the two
     * getters is called first, because both go through this key.
     */
    @Override
    public LocationPermissionManager getLocationPermissionManager() {
        ScopedInstances scoped = get_scoped();
        scoped.getClass();
        Object obj = scoped.instances.get("ru.galrivio.location.api.LocationPermissionManager");
        if (obj == null) {
            synchronized (scoped.instances) {
                Object obj2 = scoped.instances.get("ru.galrivio.location.api.LocationPermissionManager");
                if (obj2 == null) {
                    Object locationPermissionManager$createInstance = getLocationPermissionManager$createInstance(this);
                    obj2 = locationPermissionManager$createInstance == null ? NullMarker.NULL_VALUE : locationPermissionManager$createInstance;
                    scoped.instances.put("ru.galrivio.location.api.LocationPermissionManager", obj2);
                }
                obj = obj2;
            }
        }
        return (LocationPermissionManager) ScopedInstances.unwrap(obj);
    }

    /**
     * Built from the application context alone. LocationPermissionManager and any direct caller
     * share this one instance.
     */
    @Override
    public LocationStorage getLocationStorage() {
        ScopedInstances scoped = get_scoped();
        scoped.getClass();
        Object obj = scoped.instances.get("ru.galrivio.location.`internal`.`data`.storage.LocationStorage");
        if (obj == null) {
            synchronized (scoped.instances) {
                Object obj2 = scoped.instances.get("ru.galrivio.location.`internal`.`data`.storage.LocationStorage");
                if (obj2 == null) {
                    Object locationStorage$createInstance = getLocationStorage$createInstance(this);
                    obj2 = locationStorage$createInstance == null ? NullMarker.NULL_VALUE : locationStorage$createInstance;
                    scoped.instances.put("ru.galrivio.location.`internal`.`data`.storage.LocationStorage", obj2);
                }
                obj = obj2;
            }
        }
        return (LocationStorage) ScopedInstances.unwrap(obj);
    }

    /**
     * Built from the application context alone. getPlacemarkSync builds its sync object on top of
     * this same cached instance.
     */
    @Override
    public PlacemarkStorage getPlacemarkStorage() {
        ScopedInstances scoped = get_scoped();
        scoped.getClass();
        Object obj = scoped.instances.get("ru.galrivio.location.`internal`.`data`.storage.placemark.PlacemarkStorage");
        if (obj == null) {
            synchronized (scoped.instances) {
                Object obj2 = scoped.instances.get("ru.galrivio.location.`internal`.`data`.storage.placemark.PlacemarkStorage");
                if (obj2 == null) {
                    Object placemarkStorage$createInstance = getPlacemarkStorage$createInstance(this);
                    obj2 = placemarkStorage$createInstance == null ? NullMarker.NULL_VALUE : placemarkStorage$createInstance;
                    scoped.instances.put("ru.galrivio.location.`internal`.`data`.storage.placemark.PlacemarkStorage", obj2);
                }
                obj = obj2;
            }
        }
        return (PlacemarkStorage) ScopedInstances.unwrap(obj);
    }

    /**
     * Like the automatic-update sync, a first call here can also create PlacemarkStorage and the
     * coroutine scope before caching the sync under the key below.
     */
    @Override
    public CrossAppSync<Placemark> getPlacemarkSync() {
        ScopedInstances scoped = get_scoped();
        scoped.getClass();
        Object obj = scoped.instances.get("ru.galrivio.location.`internal`.`data`.storage.CrossAppSync<ru.galrivio.location.api.model.Placemark>");
        if (obj == null) {
            synchronized (scoped.instances) {
                Object obj2 = scoped.instances.get("ru.galrivio.location.`internal`.`data`.storage.CrossAppSync<ru.galrivio.location.api.model.Placemark>");
                if (obj2 == null) {
                    Object placemarkSync$createInstance = getPlacemarkSync$createInstance(this);
                    obj2 = placemarkSync$createInstance == null ? NullMarker.NULL_VALUE : placemarkSync$createInstance;
                    scoped.instances.put("ru.galrivio.location.`internal`.`data`.storage.CrossAppSync<ru.galrivio.location.api.model.Placemark>", obj2);
                }
                obj = obj2;
            }
        }
        return (CrossAppSync) ScopedInstances.unwrap(obj);
    }
}
