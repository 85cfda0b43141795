/*
 * Packs up to four call arguments and a kind code into one no-argument callback, so each call site
 * can hand over a ready-made thunk. The constructor on the next line takes kind as a parameter,
 * and the other three fix kind 2, 1 or 4. invoke casts the stored fields back to the target's
 * parameter types and makes the call. Every constructor stores its arguments so that the target
 * receives them in the same order they were passed in, even though the field names do not follow
 * that order.
 */
package app.dispatch;

import H3.t_2;

import V.Z_2;

import android.content.Context;
import android.content.Intent;

import c.h_2;

import islam.galrivio.presentation.screen.onboarding.location.LocationViewModel;
import islam.galrivio.presentation.screen.onboarding.location.OnboardingLocationKt;
import islam.galrivio.presentation.screen.onboarding.welcome.WelcomeScreenKt;
import islam.galrivio.presentation.screen.onboarding.welcome.WelcomeViewModel;
import islam.galrivio.specialdayswidget.presentation.PostcardImageContent;

import kotlin.jvm.functions.Function0;

import ru.galrivio.location.api.model.LocationAuthorizationStatus;

import settings.menu.CheckableItem;

import t4.f_2;

import tb.c_2;

// Runs one of several captured call sites, chosen by kind.
public final class DelegatingThunk implements Function0 {
    public final int kind;
    public final Object firstArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object secondArg;

    /**
     * This is the only way to build kind 0 or kind 3. Kind 0 needs Z_2, c_2, Context and h_2, and
     * kind 3 needs Z_2, t_2, WelcomeViewModel and Z_2, in that order.
     */
    public DelegatingThunk(Z_2 request, Object launcher, Object state, Object context, int kind
    ) {
        this.kind = kind;
        firstArg = request;
        thirdArg = launcher;
        fourthArg = state;
        secondArg = context;
    }

    public DelegatingThunk(LocationViewModel viewModel, LocationAuthorizationStatus locationAuthorizationStatus, h_2 onCloseScreen, Context context) {
        this.kind = 2;
        this.firstArg = viewModel;
        this.thirdArg = locationAuthorizationStatus;
        this.secondArg = onCloseScreen;
        this.fourthArg = context;
    }

    public DelegatingThunk(CheckableItem.Entry item, h_2 clicked, Intent intent1, Context state) {
        this.kind = 1;
        this.firstArg = item;
        this.secondArg = clicked;
        this.thirdArg = intent1;
        this.fourthArg = state;
    }

    public DelegatingThunk(c_2 click, String checkableChild, f_2 unused, String dispatchType) {
        this.kind = 4;
        this.firstArg = checkableChild;
        this.thirdArg = click;
        this.fourthArg = unused;
        this.secondArg = dispatchType;
    }

    @Override
    public final Object invoke() {
        // Casts happen only here, so a constructor given objects of the wrong type for its kind
        // fails with ClassCastException when the thunk runs, not when it is built.
        switch (this.kind) {
            case 0:
                return NotificationPermissionKt.requestNotificationPermission$lambda$0((Z_2) this.firstArg, (c_2) this
                        .thirdArg, (Context) this.fourthArg, (h_2) this.secondArg);
            case 1:
                return NotificationSettingsKt.NotificationSettings$lambda$4$lambda$3(
                        (CheckableItem.Entry) this.firstArg,
                        (h_2) this.secondArg,
                        (Intent) this.thirdArg,
                        (Context) this.fourthArg
                );
            case 2:
                return OnboardingLocationKt.OnboardingLocationScreen$lambda$2$lambda$1(
                        (LocationViewModel) this.firstArg,
                        (LocationAuthorizationStatus) this.thirdArg,
                        (h_2) this.secondArg,
                        (Context) this.fourthArg);
            case 3:
                return WelcomeScreenKt.WelcomeScreen$lambda$3$lambda$2(
                        (Z_2) this.firstArg,
                        (t_2) this.thirdArg,
                        (WelcomeViewModel) this.fourthArg,
                        (Z_2) this.secondArg
                );
            // Reached for kind 4 and for any kind outside 0 to 3 passed through the generic
            // constructor.
            default:
                return PostcardImageContent.onPostcardClick(
                        (c_2) this.thirdArg,
                        (String) this.firstArg,
                        (f_2) this.fourthArg,
                        (String) this.secondArg
                );
        }
    }
}
