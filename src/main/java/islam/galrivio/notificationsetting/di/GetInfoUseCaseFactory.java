/*
 * Builds a GetInfoUseCase for dependency injection: get() pulls a ManufactureDataProvider from the
 * stored provider, casts it and hands it to the static provideGetInfoUseCase, which asks the
 * module's Companion for the instance.
 */
package islam.galrivio.notificationsetting.di;

import app.vendor.ManufactureDataProvider;
import notifications.usecase.GetInfoUseCase;

public final class GetInfoUseCaseFactory implements dagger.internal.Factory {
    private final javax.inject.Provider romProvider;

    public GetInfoUseCaseFactory(javax.inject.Provider romProvider) {
        this.romProvider = romProvider;
    }

    @Override
    public GetInfoUseCase get() {
        return provideGetInfoUseCase((ManufactureDataProvider) this.romProvider.get());
    }

    public static GetInfoUseCaseFactory create(javax.inject.Provider romProvider) {
        return new GetInfoUseCaseFactory(romProvider);
    }

    public static GetInfoUseCase provideGetInfoUseCase(ManufactureDataProvider rom) {
        GetInfoUseCase proxy = NotificationSettingsModule.Companion.provideGetInfoUseCase(rom);
        // Throws NullPointerException if the module returned null, so callers never receive null
        // from this factory.
        dagger.internal.Preconditions.checkNotNullFromProvides(proxy);
        return proxy;
    }
}
