package islam.galrivio.notificationsetting.di;

import app.vendor.ManufactureDataProvider;
import notifications.usecase.GetInfoUseCase;
import app.widget.util.r_2;

/**
 * Builds a GetInfoUseCase from a single rom dependency, which is resolved again on each get()
 * call.
 */
public final class GetInfoUseCaseFactory implements x8.d_2 {
    private final fb.a_2 romProvider;

    public GetInfoUseCaseFactory(fb.a_2 romProvider) {
        this.romProvider = romProvider;
    }

    @Override
    public GetInfoUseCase get() {
        // The cast throws ClassCastException if romProvider yields anything other than a
        // ManufactureDataProvider; a null passes the cast unchanged.
        return provideGetInfoUseCase((ManufactureDataProvider) this.romProvider.get());
    }

    public static GetInfoUseCaseFactory create(fb.a_2 romProvider) {
        return new GetInfoUseCaseFactory(romProvider);
    }

    /**
     * This is static so a caller that already holds a rom can build the use case without a factory
     * instance.
     */
    public static GetInfoUseCase provideGetInfoUseCase(ManufactureDataProvider rom) {
        GetInfoUseCase proxy = NotificationSettingsModule.Companion.provideGetInfoUseCase(rom);
        r_2.h(proxy);
        return proxy;
    }
}
