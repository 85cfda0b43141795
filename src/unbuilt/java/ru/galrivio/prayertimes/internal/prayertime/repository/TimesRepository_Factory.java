/*
 * Provider that assembles a TimesRepository from four dependency providers. Each provider is asked
 * for a value on every get call, so each returned repository receives whatever those providers
 * supply at that time.
 */
package ru.galrivio.prayertimes.internal.prayertime.repository;

import ru.galrivio.prayertimes.internal.prayerparams.PrayerParamsHandler;

import unnamed.vp5;

public final class TimesRepository_Factory implements vp5 {
	private final vp5 iqamaParamsRepositoryProvider;
	private final vp5 madhabRepositoryProvider;
	private final vp5 prayerParamsHandlerProvider;
	private final vp5 timesVisibleRepositoryProvider;

	/**
	 * The parameter order (visible, madhab, iqama, handler) differs from the field declaration
	 * order. The constructor and create must pass providers in this same order; otherwise they are
	 * swapped, and the mix-up would only surface as a ClassCastException in get.
	 */
	private TimesRepository_Factory(vp5 timesVisibleProvider, vp5 madhabProvider, vp5 iqamaProvider, vp5 handlerProvider) {
		this.timesVisibleRepositoryProvider = timesVisibleProvider;
		this.madhabRepositoryProvider = madhabProvider;
		this.iqamaParamsRepositoryProvider = iqamaProvider;
		this.prayerParamsHandlerProvider = handlerProvider;
	}

	public static TimesRepository_Factory create(vp5 timesVisibleProvider, vp5 madhabProvider, vp5 iqamaProvider, vp5 handlerProvider) {
		return new TimesRepository_Factory(timesVisibleProvider, madhabProvider, iqamaProvider, handlerProvider);
	}

	public static TimesRepository newInstance(TimesVisibleRepository timesVisibleRepository, MadhabRepository madhabRepository, IqamaParamsRepository iqamaParamsRepository, PrayerParamsHandler prayerParamsHandler) {
		return new TimesRepository(timesVisibleRepository, madhabRepository, iqamaParamsRepository, prayerParamsHandler);
	}

	@Override
	public TimesRepository get() {
		// Providers are queried in the constructor's argument order, and each result is cast to
		// the type newInstance expects in that position.
		return newInstance((TimesVisibleRepository) this.timesVisibleRepositoryProvider.get(),
				(MadhabRepository) this.madhabRepositoryProvider.get(),
				(IqamaParamsRepository) this.iqamaParamsRepositoryProvider.get(),
				(PrayerParamsHandler) this.prayerParamsHandlerProvider.get());
	}
}
