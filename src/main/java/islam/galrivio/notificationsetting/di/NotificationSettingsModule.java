/*
 * Gives the factories here one shared module object, Companion, to call.
 */
package islam.galrivio.notificationsetting.di;

public interface NotificationSettingsModule {
    NotificationSettingModule Companion = NotificationSettingModule.INSTANCE;
}
