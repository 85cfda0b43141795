/*
 * Supplies a GetSettingsUseCase made from a Context and a ManufactureDataProvider. get() reads
 * both raw providers, casts their values and passes them to provideGetSettingsUseCase, which
 * delegates to the module's Companion and rejects a null result.
 */
package islam.galrivio.notificationsetting.di;

import android.content.Context;

import app.vendor.ManufactureDataProvider;
import notifications.usecase.GetSettingsUseCase;

public final class GetSettingsUseCaseFactory implements dagger.internal.Factory {
    private final javax.inject.Provider contextProvider;
    private final javax.inject.Provider romProvider;

    public GetSettingsUseCaseFactory(javax.inject.Provider contextProvider, javax.inject.Provider romProvider) {
        this.contextProvider = contextProvider;
        this.romProvider = romProvider;
    }

    @Override
    public GetSettingsUseCase get() {
        // Providers are raw, so a value of the wrong type fails here with ClassCastException, not
        // at compile time.
        return provideGetSettingsUseCase((Context) this.contextProvider.get(), (ManufactureDataProvider) this.romProvider.get());
    }

    public static GetSettingsUseCaseFactory create(javax.inject.Provider contextProvider, javax.inject.Provider romProvider) {
        return new GetSettingsUseCaseFactory(contextProvider, romProvider);
    }

    public static GetSettingsUseCase provideGetSettingsUseCase(Context context, ManufactureDataProvider rom) {
        GetSettingsUseCase proxy = NotificationSettingsModule.Companion.provideGetSettingsUseCase(context, rom);
        // Throws NullPointerException if the module returns null.
        dagger.internal.Preconditions.checkNotNullFromProvides(proxy);
        return proxy;
    }
}
