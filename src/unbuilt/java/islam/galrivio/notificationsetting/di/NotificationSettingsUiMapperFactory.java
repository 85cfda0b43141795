package islam.galrivio.notificationsetting.di;

import android.content.Context;

import notificationui.NotificationSettingsMapper;
import app.widget.util.r_2;

/**
 * Builds a NotificationSettingsMapper from a Context alone, which is requested from
 * contextProvider on every get() call.
 */
public final class NotificationSettingsUiMapperFactory implements x8.d_2 {
    private final fb.a_2 contextProvider;

    public NotificationSettingsUiMapperFactory(fb.a_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public NotificationSettingsMapper get() {
        // A non-Context value makes this cast throw ClassCastException, while null passes the cast
        // unchanged.
        return provideNotificationSettingsUiMapper((Context) this.contextProvider.get());
    }

    public static NotificationSettingsUiMapperFactory create(fb.a_2 contextProvider) {
        return new NotificationSettingsUiMapperFactory(contextProvider);
    }

    public static NotificationSettingsMapper provideNotificationSettingsUiMapper(Context context) {
        NotificationSettingsMapper proxy = NotificationSettingsModule.Companion.provideNotificationSettingsUiMapper(context);
        r_2.h(proxy);
        return proxy;
    }
}
