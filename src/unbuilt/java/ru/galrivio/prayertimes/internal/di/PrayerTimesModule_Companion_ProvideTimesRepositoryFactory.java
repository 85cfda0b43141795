/*
 * Supplies a TimesRepository built by PrayerTimesModule.Companion from four collaborators: the
 * visible-times repository, the madhab repository, the iqama-params repository and the
 * prayer-params handler. Each one comes from its own provider. Every get() call reads all four
 * providers anew, casts their values and passes them to the static provideTimesRepository. That
 * method delegates to the module and runs the result through NullChecks.checkNotNull.
 */
package ru.galrivio.prayertimes.internal.di;

import ru.galrivio.prayertimes.internal.prayerparams.PrayerParamsHandler;
import ru.galrivio.prayertimes.internal.prayertime.repository.IqamaParamsRepository;
import ru.galrivio.prayertimes.internal.prayertime.repository.MadhabRepository;
import ru.galrivio.prayertimes.internal.prayertime.repository.TimesRepository;
import ru.galrivio.prayertimes.internal.prayertime.repository.TimesVisibleRepository;

import unnamed.DependencyProvider;
import unnamed.NullChecks;

public final class PrayerTimesModule_Companion_ProvideTimesRepositoryFactory implements DependencyProvider {
    private final DependencyProvider iqamaParamsRepositoryProvider;
    private final DependencyProvider madhabRepositoryProvider;
    private final DependencyProvider prayerParamsHandlerProvider;
    private final DependencyProvider timesVisibleRepositoryProvider;

    /**
     * The parameter order here (visible-times, madhab, iqama, prayer-params) differs from the
     * field declaration order, and create uses the same order. Because every parameter is a
     * DependencyProvider, a caller that swaps two still compiles. The error then surfaces only as
     * a ClassCastException in get().
     */
    private PrayerTimesModule_Companion_ProvideTimesRepositoryFactory(DependencyProvider timesVisibleRepositoryProvider, DependencyProvider madhabRepositoryProvider, DependencyProvider iqamaParamsRepositoryProvider, DependencyProvider prayerParamsHandlerProvider) {
        this.timesVisibleRepositoryProvider = timesVisibleRepositoryProvider;
        this.madhabRepositoryProvider = madhabRepositoryProvider;
        this.iqamaParamsRepositoryProvider = iqamaParamsRepositoryProvider;
        this.prayerParamsHandlerProvider = prayerParamsHandlerProvider;
    }

    @Override
    public TimesRepository get() {
        // Each provider is cast to the type at the matching position of provideTimesRepository, so
        // the providers' order and the casts must stay aligned.
        return provideTimesRepository((TimesVisibleRepository) this.timesVisibleRepositoryProvider.get(), (MadhabRepository) this.madhabRepositoryProvider.get(), (IqamaParamsRepository) this.iqamaParamsRepositoryProvider.get(), (PrayerParamsHandler) this.prayerParamsHandlerProvider.get());
    }

    public static PrayerTimesModule_Companion_ProvideTimesRepositoryFactory create(DependencyProvider timesVisibleRepositoryProvider, DependencyProvider madhabRepositoryProvider, DependencyProvider iqamaParamsRepositoryProvider, DependencyProvider prayerParamsHandlerProvider) {
        return new PrayerTimesModule_Companion_ProvideTimesRepositoryFactory(timesVisibleRepositoryProvider, madhabRepositoryProvider, iqamaParamsRepositoryProvider, prayerParamsHandlerProvider);
    }

    public static TimesRepository provideTimesRepository(TimesVisibleRepository timesVisibleRepository, MadhabRepository madhabRepository, IqamaParamsRepository iqamaParamsRepository, PrayerParamsHandler prayerParamsHandler) {
        TimesRepository timesRepository = PrayerTimesModule.Companion.provideTimesRepository(timesVisibleRepository, madhabRepository, iqamaParamsRepository, prayerParamsHandler);
        NullChecks.checkNotNull(timesRepository);
        return timesRepository;
    }
}
