/*
 * Factory functions that build the notification-state use cases and their helper by direct
 * constructor calls, with no caching, so each call returns a new instance. They follow the same
 * wiring as NotificationSettingFeature.currentState: one ManufactureDataProvider feeds both
 * GetSettingsUseCase and GetInfoUseCase, and those two are then passed into
 * NotificationStateUseCase.
 */
package islam.galrivio.notificationsetting.di

import android.content.Context
import notificationui.NotificationSettingsMapper
import notifications.usecase.GetInfoUseCase
import notifications.usecase.GetSettingsUseCase
import notifications.usecase.NotificationStateUseCase
import app.vendor.ManufactureDataProvider

object NotificationSettingModule {

    fun provideGetSettingsUseCase(
        context: Context,
        rom: ManufactureDataProvider,
    ) = GetSettingsUseCase(
        context = context,
        rom = rom)

    fun provideGetInfoUseCase(
        rom: ManufactureDataProvider,
    ) = GetInfoUseCase(
        rom = rom)

    /**
     * Expects the two use cases already built from the provider functions above.
     */
    fun provideGetNotificationStateUseCase(
        context: Context,
        getSettingsUseCase: GetSettingsUseCase,
        getInfoUseCase: GetInfoUseCase,
    ) = NotificationStateUseCase(
        context = context,
        getSettingsUseCase = getSettingsUseCase,
        getInfoUseCase = getInfoUseCase)

    fun provideNotificationSettingsUiMapper(context: Context) = NotificationSettingsMapper(context)

    fun provideRom(
        context: Context
    ) = ManufactureDataProvider(context = context)
}
