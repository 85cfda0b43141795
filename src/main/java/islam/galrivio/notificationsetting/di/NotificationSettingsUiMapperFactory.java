/*
 * Supplies a NotificationSettingsMapper built from a Context. get() resolves the Context from the
 * stored provider and routes it through the static provideNotificationSettingsUiMapper to the
 * module's Companion. Nothing is cached, so every get() yields whatever the module returns at that
 * call.
 */
package islam.galrivio.notificationsetting.di;

import android.content.Context;

import notificationui.NotificationSettingsMapper;

public final class NotificationSettingsUiMapperFactory implements dagger.internal.Factory {
    private final javax.inject.Provider contextProvider;

    public NotificationSettingsUiMapperFactory(javax.inject.Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public NotificationSettingsMapper get() {
        return provideNotificationSettingsUiMapper((Context) this.contextProvider.get());
    }

    public static NotificationSettingsUiMapperFactory create(javax.inject.Provider contextProvider) {
        return new NotificationSettingsUiMapperFactory(contextProvider);
    }

    public static NotificationSettingsMapper provideNotificationSettingsUiMapper(Context context) {
        NotificationSettingsMapper proxy = NotificationSettingsModule.Companion.provideNotificationSettingsUiMapper(context);
        // A null result throws NullPointerException here.
        dagger.internal.Preconditions.checkNotNullFromProvides(proxy);
        return proxy;
    }
}
