package islam.galrivio.notificationsetting.di;

import android.content.Context;

import app.vendor.ManufactureDataProvider;
import notifications.usecase.GetSettingsUseCase;
import app.widget.util.r_2;

/**
 * Builds a GetSettingsUseCase from a Context and a rom, both resolved on each get() call.
 */
public final class GetSettingsUseCaseFactory implements x8.d_2 {
    private final fb.a_2 contextProvider;
    private final fb.a_2 romProvider;

    /**
     * Both parameters have the same type, so passing them swapped compiles and fails only when
     * get() casts them.
     */
    public GetSettingsUseCaseFactory(fb.a_2 contextProvider, fb.a_2 romProvider) {
        this.contextProvider = contextProvider;
        this.romProvider = romProvider;
    }

    @Override
    public GetSettingsUseCase get() {
        // Context is resolved before rom, and either cast throws ClassCastException on a
        // mismatched type.
        return provideGetSettingsUseCase((Context) this.contextProvider.get(), (ManufactureDataProvider) this.romProvider.get());
    }

    public static GetSettingsUseCaseFactory create(fb.a_2 contextProvider, fb.a_2 romProvider) {
        return new GetSettingsUseCaseFactory(contextProvider, romProvider);
    }

    public static GetSettingsUseCase provideGetSettingsUseCase(Context context, ManufactureDataProvider rom) {
        GetSettingsUseCase proxy = NotificationSettingsModule.Companion.provideGetSettingsUseCase(context, rom);
        r_2.h(proxy);
        return proxy;
    }
}
