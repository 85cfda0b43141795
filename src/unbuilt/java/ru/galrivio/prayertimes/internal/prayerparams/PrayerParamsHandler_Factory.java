/*
 * Builds PrayerParamsHandler instances from five wrapped providers. create stores the providers
 * without resolving them. Each get call resolves the application context, the file directory, the
 * asset manager and the analytics service, then builds a new handler through newInstance. The
 * work-manager provider is passed through as it is, not resolved. Call order matters only in that
 * create must come before get, since get reads the stored providers.
 */
package ru.galrivio.prayertimes.internal.prayerparams;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;

import ru.galrivio.prayertimes.api.PrayerTimeAnalyticsService;

import unnamed.BaseProvider;
import unnamed.DependencyProvider;

public final class PrayerParamsHandler_Factory implements DependencyProvider {

    private final DependencyProvider applicationContextProvider;

    private final DependencyProvider fileDirProvider;

    private final DependencyProvider assetManagerProvider;

    /**
     * This is the one provider that get never resolves: the handler receives the provider object
     * itself and decides when to query it.
     */
    private final DependencyProvider workManagerProvider;

    private final DependencyProvider analyticsProvider;

    private PrayerParamsHandler_Factory(
            DependencyProvider applicationContextProvider,
            DependencyProvider fileDirProvider,
            DependencyProvider assetManagerProvider,
            DependencyProvider workManagerProvider,
            DependencyProvider analyticsProvider
    ) {
        this.applicationContextProvider = applicationContextProvider;
        this.fileDirProvider = fileDirProvider;
        this.assetManagerProvider = assetManagerProvider;
        this.workManagerProvider = workManagerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public PrayerParamsHandler get() {
        // Each call queries four providers in argument order and casts their values; a value of
        // the wrong type throws ClassCastException. No instance is cached, so two calls build two
        // separate handlers.
        return newInstance((Context) this.applicationContextProvider.get(), (File) this.fileDirProvider.get(), (AssetManager) this.assetManagerProvider.get(), this.workManagerProvider, (PrayerTimeAnalyticsService) this.analyticsProvider.get());
    }

    public static PrayerParamsHandler_Factory create(
            DependencyProvider applicationContextProvider,
            DependencyProvider fileDirProvider,
            DependencyProvider assetManagerProvider,
            DependencyProvider workManagerProvider,
            DependencyProvider analyticsProvider
    ) {
        return new PrayerParamsHandler_Factory(applicationContextProvider, fileDirProvider, assetManagerProvider, workManagerProvider, analyticsProvider);
    }

    /**
     * Can be called directly when all dependencies are already available, which skips the
     * providers entirely.
     */
    public static PrayerParamsHandler newInstance(
            Context applicationContext,
            File fileDir,
            AssetManager assetManager,
            BaseProvider workManager,
            PrayerTimeAnalyticsService analytics
    ) {
        return new PrayerParamsHandler(applicationContext, fileDir, assetManager, workManager, analytics);
    }
}
