/*
 * Turns up to three captured values and a mode into a Function0, letting nine unrelated click or
 * navigation handlers share one class. The generic constructor takes the mode last, and a second
 * constructor fixes mode 2 for PickerContent. invoke casts the fields to what the chosen target
 * expects and returns its result.
 */
package app.dispatch;

import H3.D_2;
import H3.J_2;
import H3.t_2;

import M4.n_2;

import V.Z_2;

import android.content.Context;
import android.content.Intent;

import app.reminder.ReminderOffset;
import app.story.StoryUiModel;
import app.ui.model.BannerDomain;

import islam.galrivio.appwidgets.presentation.selection.PickerContent;
import islam.galrivio.presentation.navigation.BottomBarItemsContent;
import islam.galrivio.presentation.navigation.Screen;
import islam.galrivio.presentation.screen.notificationfeature.timeparams.ui.composeview.PrepareTimeDialogContent;
import islam.galrivio.presentation.screen.widgets.banner.BannerKt;
import islam.galrivio.presentation.screen.widgets.stories.StoriesScreen;
import islam.galrivio.presentation.screen.widgets.stories.composeview.StoryContentKt;
import islam.galrivio.prayertimeschedule.presentation.ShareScheduleKt;

import kotlin.jvm.functions.Function0;

import settings.menu.CheckableItem;

import tb.c_2;

import webview.WebScreenKt;

import java.util.List;

// Runs one of several captured call sites, chosen by mode.
public final class ThunkDispatcher implements Function0 {
    public final int mode;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object firstArg;

    /**
     * Stores the values so that invoke passes Context, List and G.e_2 to onAddWidgetClick in this
     * same order.
     */
    public ThunkDispatcher(Context intent, List data, G.e_2 callback) {
        this.mode = 2;
        this.firstArg = intent;
        this.secondArg = data;
        this.thirdArg = callback;
    }

    /**
     * Whatever the mode, invoke passes these three values to the target in the order given here
     * (event, context, onSelectionChange), although they are stored as secondArg, firstArg and
     * thirdArg.
     */
    public ThunkDispatcher(Object event, Object context, Object onSelectionChange, int i) {
        this.mode = i;
        secondArg = event;
        firstArg = context;
        thirdArg = onSelectionChange;
    }

    @Override
    public final Object invoke() {
        // The required types depend on mode; for example, mode 6 needs c_2, BannerDomain and c_2.
        // A mismatch surfaces as ClassCastException only when invoke runs.
        switch (mode) {
            case 0:
                return NotificationSettingsKt.openNotificationSettings$openApplicationNotificationSettings(
                        (CheckableItem) this.secondArg,
                        (Context) this.firstArg,
                        (Intent) this.thirdArg
                );
            case 1:
                return WebScreenKt.navigateBackOrClose((n_2) this.secondArg, (t_2) this.firstArg, (Z_2) this.thirdArg);
            case 2:
                return PickerContent.onAddWidgetClick((Context) this.firstArg, (List) this.secondArg, (G.e_2) this.thirdArg);
            case 3:
                return ShareScheduleKt.setShareClick((Z_2) secondArg, (c_2) firstArg, (c_2) thirdArg);
            case 4:
                return BottomBarItemsContent.BottomBarItemsContent$menuItems(
                        (D_2) this.secondArg,
                        (J_2) this.firstArg,
                        (Screen) this.thirdArg
                );
            case 5:
                // thirdArg must itself be a Function0 here, so a ThunkDispatcher or
                // DelegatingThunk fits that slot.
                return PrepareTimeDialogContent.renderContent$lambda$0((c_2) this.secondArg, (ReminderOffset) this.firstArg, (Function0) this.thirdArg);
            case 6:
                return BannerKt.dispatchBannerEvents((c_2) this.secondArg, (BannerDomain) this.firstArg, (c_2) this.thirdArg);
            case 7:
                return StoriesScreen.dispatchStoryLambda((c_2) this.secondArg, (StoryUiModel) this.firstArg, (c_2) this.thirdArg);
            // Reached for mode 8 and for any mode not listed above, including negative values.
            default:
                return StoryContentKt.drawStoryPressLambda((Jb.e_2) this.secondArg, (Function0) this.firstArg, (w.c_2) this.thirdArg);
        }
    }
}
