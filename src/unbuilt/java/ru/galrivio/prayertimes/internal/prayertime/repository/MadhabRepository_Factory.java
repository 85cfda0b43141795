/*
 * Provider that builds a new MadhabRepository on each get call. The storage is fetched from the
 * wrapped provider when get runs.
 */
package ru.galrivio.prayertimes.internal.prayertime.repository;

import ru.galrivio.prayertimes.internal.prayertime.storage.PrayerTimesStorage;

import unnamed.vp5;

public final class MadhabRepository_Factory implements vp5 {
	private final vp5 prayerTimesStorageProvider;

	private MadhabRepository_Factory(vp5 provider) {
		this.prayerTimesStorageProvider = provider;
	}

	public static MadhabRepository_Factory create(vp5 provider) {
		return new MadhabRepository_Factory(provider);
	}

	/**
	 * Lets callers that already hold a storage build the repository directly, without going
	 * through a provider.
	 */
	public static MadhabRepository newInstance(PrayerTimesStorage prayerTimesStorage) {
		return new MadhabRepository(prayerTimesStorage);
	}

	@Override
	public MadhabRepository get() {
		return newInstance((PrayerTimesStorage) this.prayerTimesStorageProvider.get());
	}
}
