/*
 * Single two-argument function object that dispatches on kind to one of six calls, handing over
 * its four stored objects, its flag and the composer. The target is fixed at construction, and
 * each case casts first through fourth to the parameter types of its target, so a kind paired with
 * the wrong objects fails with ClassCastException only when invoke runs. Kind 0 calls
 * DateComparator.applyTheme and returns B_2.a; the other kinds return whatever their target
 * returns.
 */
package app.ui.theme;

import D.F_2;

import H3.t_2;

import V.o_2;

import app.themeprovider.DateComparator;
import prayer.schedule.ScheduleContent;

import gb.B_2;

import islam.galrivio.notificationsetting.NotificationSettingFeature;
import islam.galrivio.prayertimeschedule.presentation.PrayerTimeScheduleKt;
import islam.galrivio.prayertimeschedule.presentation.ScheduleScreens;
import islam.galrivio.prayertimeschedule.presentation.ShareScheduleKt;
import islam.galrivio.presentation.screen.onboarding.welcome.WelcomeScreenKt;
import islam.galrivio.presentation.screen.onboarding.welcome.WelcomeViewModel;

import java.time.YearMonth;
import java.util.List;

import tb.e_2;

public final class SwitchingLambda implements e_2 {
    /**
     * Values 0 to 4 pick their own cases; any other value, negatives included, falls to the
     * default case, which calls WelcomeScreenKt.buttonsUpdate.
     */
    public final int kind;
    public final Object first, second, third, fourth;
    /**
     * Passed unchanged to kinds 1 onward; kind 0 alters it first.
     */
    public final int flag;

    /**
     * kind is the last parameter and flag comes just before it; both are int, so swapping them
     * compiles and quietly selects a different case.
     */
    public SwitchingLambda(Object first, Object second, Object third, Object fourth, int flag, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:{
                o_2 composer = (o_2)composerArg;
                d0.a_2 content = (d0.a_2) this.fourth;
                // Kind 0 sets the low bit of flag before handing it to V.e_2.Z, so a flag of 6
                // becomes 7 and a flag of 7 stays 7; changedArg is never read in this case.
                int updatedFlags = V.e_2.Z(this.flag | 1);

                DateComparator.applyTheme(
                        (ThemeColors) this.first,
                        (IntRange) this.second,
                        (AppShapes) this.third,
                        content,
                        composer,
                        updatedFlags
                );
                // Returns B_2.a itself rather than a value from applyTheme, unlike every other
                // case.
                return B_2.a;

            }
            case 1:{

                o_2 composer = (o_2)composerArg;
                // Unboxing changedArg throws if it is null or not an Integer; the same holds in
                // each later case.
                int changed = (Integer)changedArg;

                return NotificationSettingFeature.invokeDrawNotificationDisabledState(

                        (NotificationSettingFeature) this.first,
                        (tb.c_2) this.second,
                        (tb.f_2) this.third,
                        (tb.f_2) this.fourth,
                        this.flag,
                        composer,
                        changed
                );

            }
            // third and fourth are both cast to tb.c_2, so swapping them passes the casts
            // unnoticed.
            case 2:{

                o_2 composer = (o_2)composerArg;
                int changed = (Integer)changedArg;

                return PrayerTimeScheduleKt.rerunPrayerTimeSchedule(

                        (t_2) this.first,
                        (ScheduleContent) this.second,
                        (tb.c_2) this.third,
                        (tb.c_2) this.fourth,
                        this.flag, composer, changed
                );

            }
            // first and second are cast only to raw List, so their element types go unchecked here
            // and a list of the wrong elements fails only inside invokeSchedulePage.
            case 3:{
                o_2 composer = (o_2)composerArg;
                int changed = (Integer)changedArg;

                return ScheduleScreens.invokeSchedulePage(
                        (List) this.first,
                        (List) this.second,
                        (F_2) this.third,
                        (tb.a_2) this.fourth,
                        this.flag,
                        composer,
                        changed
                );

            }
            // first must be a java.time.YearMonth; the two arguments after the list are both
            // tb.c_2, so swapping them raises no cast error.
            case 4:{

                o_2 composer = (o_2)composerArg;
                int changed = (Integer)changedArg;

                return ShareScheduleKt.sharePage(
                        (YearMonth) this.first,
                        (List) this.second,
                        (tb.c_2) this.third,
                        (tb.c_2) this.fourth,
                        this.flag,
                        composer,
                        changed
                );

            }
            // Reached by every kind other than 0 to 4; first and second are cast to types from
            // package i1, and third to t_2, the type that case 2 expects in first.
            default:{
                o_2 composer = (o_2)composerArg;
                int changed = (Integer)changedArg;

                return WelcomeScreenKt.buttonsUpdate(
                        (i1.o_2) this.first,
                        (i1.h_2) this.second,
                        (t_2) this.third,
                        (WelcomeViewModel) this.fourth,
                        this.flag,
                        composer,
                        changed
                );

            }
        }
    }
}
