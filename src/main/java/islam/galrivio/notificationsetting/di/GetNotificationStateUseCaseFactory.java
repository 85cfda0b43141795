/*
 * Supplies a NotificationStateUseCase built from a Context, a GetSettingsUseCase and a
 * GetInfoUseCase. On each call, get() resolves all three from the stored providers and passes them
 * through the static provide method to the module's Companion. No instance is kept here, so each
 * get() asks the module anew.
 */
package islam.galrivio.notificationsetting.di;

import android.content.Context;

import notifications.usecase.GetInfoUseCase;
import notifications.usecase.GetSettingsUseCase;
import notifications.usecase.NotificationStateUseCase;

public final class GetNotificationStateUseCaseFactory implements dagger.internal.Factory {
    private final javax.inject.Provider contextProvider;
    private final javax.inject.Provider getInfoUseCaseProvider;
    private final javax.inject.Provider getSettingsUseCaseProvider;

    /**
     * Parameter order is context, settings, info, which differs from the field order. The
     * providers are raw, so if two are swapped the mistake shows up only as a ClassCastException
     * when get() runs.
     */
    public GetNotificationStateUseCaseFactory(javax.inject.Provider contextProvider, javax.inject.Provider getSettingsUseCaseProvider, javax.inject.Provider getInfoUseCaseProvider) {
        this.contextProvider = contextProvider;
        this.getSettingsUseCaseProvider = getSettingsUseCaseProvider;
        this.getInfoUseCaseProvider = getInfoUseCaseProvider;
    }

    @Override
    public NotificationStateUseCase get() {
        return provideGetNotificationStateUseCase((Context) this.contextProvider.get(), (GetSettingsUseCase) this.getSettingsUseCaseProvider.get(), (GetInfoUseCase) this.getInfoUseCaseProvider.get());
    }

    public static GetNotificationStateUseCaseFactory create(javax.inject.Provider contextProvider, javax.inject.Provider getSettingsUseCaseProvider, javax.inject.Provider getInfoUseCaseProvider) {
        return new GetNotificationStateUseCaseFactory(contextProvider, getSettingsUseCaseProvider, getInfoUseCaseProvider);
    }

    public static NotificationStateUseCase provideGetNotificationStateUseCase(Context context, GetSettingsUseCase getSettingsUseCase, GetInfoUseCase getInfoUseCase) {
        NotificationStateUseCase proxy = NotificationSettingsModule.Companion.provideGetNotificationStateUseCase(context, getSettingsUseCase, getInfoUseCase);
        // A null from the module becomes a NullPointerException here rather than reaching the
        // caller.
        dagger.internal.Preconditions.checkNotNullFromProvides(proxy);
        return proxy;
    }
}
