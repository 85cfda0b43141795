package islam.galrivio.notificationsetting.di;

import android.content.Context;

import notifications.usecase.GetInfoUseCase;
import notifications.usecase.GetSettingsUseCase;
import notifications.usecase.NotificationStateUseCase;
import app.widget.util.r_2;

/**
 * Builds a NotificationStateUseCase from three dependencies, all resolved again on every get()
 * call.
 */
public final class GetNotificationStateUseCaseFactory implements x8.d_2 {
    private final fb.a_2 contextProvider;
    private final fb.a_2 getInfoUseCaseProvider;
    private final fb.a_2 getSettingsUseCaseProvider;

    /**
     * The parameters run context, settings, info, which differs from the field order. All three
     * share one type, so a swapped pair compiles and only fails at the casts in get().
     */
    public GetNotificationStateUseCaseFactory(fb.a_2 contextProvider, fb.a_2 getSettingsUseCaseProvider, fb.a_2 getInfoUseCaseProvider) {
        this.contextProvider = contextProvider;
        this.getSettingsUseCaseProvider = getSettingsUseCaseProvider;
        this.getInfoUseCaseProvider = getInfoUseCaseProvider;
    }

    @Override
    public NotificationStateUseCase get() {
        // Java evaluates these arguments left to right, so context is resolved first and info
        // last. A failing cast stops the later lookups.
        return provideGetNotificationStateUseCase((Context) this.contextProvider.get(), (GetSettingsUseCase) this.getSettingsUseCaseProvider.get(), (GetInfoUseCase) this.getInfoUseCaseProvider.get());
    }

    /**
     * Uses the constructor's argument order, so callers must pass settings before info.
     */
    public static GetNotificationStateUseCaseFactory create(fb.a_2 contextProvider, fb.a_2 getSettingsUseCaseProvider, fb.a_2 getInfoUseCaseProvider) {
        return new GetNotificationStateUseCaseFactory(contextProvider, getSettingsUseCaseProvider, getInfoUseCaseProvider);
    }

    public static NotificationStateUseCase provideGetNotificationStateUseCase(Context context, GetSettingsUseCase getSettingsUseCase, GetInfoUseCase getInfoUseCase) {
        NotificationStateUseCase proxy = NotificationSettingsModule.Companion.provideGetNotificationStateUseCase(context, getSettingsUseCase, getInfoUseCase);
        r_2.h(proxy);
        return proxy;
    }
}
