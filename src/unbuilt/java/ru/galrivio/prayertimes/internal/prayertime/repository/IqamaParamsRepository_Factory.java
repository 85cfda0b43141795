/*
 * Provider that builds a new IqamaParamsRepository on each get call. The storage is fetched from
 * the wrapped provider at that moment, not when the factory is created.
 */
package ru.galrivio.prayertimes.internal.prayertime.repository;

import ru.galrivio.prayertimes.internal.prayertime.storage.PrayerTimesStorage;

import unnamed.vp5;

public final class IqamaParamsRepository_Factory implements vp5 {
	private final vp5 storageProvider;

	private IqamaParamsRepository_Factory(vp5 provider) {
		this.storageProvider = provider;
	}

	public static IqamaParamsRepository_Factory create(vp5 provider) {
		return new IqamaParamsRepository_Factory(provider);
	}

	public static IqamaParamsRepository newInstance(PrayerTimesStorage prayerTimesStorage) {
		return new IqamaParamsRepository(prayerTimesStorage);
	}

	@Override
	public IqamaParamsRepository get() {
		// The cast expects the wrapped provider to yield a PrayerTimesStorage; any other object
		// fails here with ClassCastException.
		return newInstance((PrayerTimesStorage) this.storageProvider.get());
	}
}
