/*
 * Packs six loosely typed values and an int into a two-argument callback whose kind picks one of
 * four renderers. The renderers are the next-prayer widget's success state, the
 * prayers-and-next-prayer widget's success state, a lock-screen drawing, or u_2.b. The fields are
 * shared slots whose real type depends on kind. Each branch casts them back, so the caller must
 * fill them in the shape that branch expects, or a ClassCastException follows.
 */
package islam.galrivio.appwidgets.presentation.widgets.nextprayer;

import F0.j;

import V.o_2;

import Y1.g_2;

import gb.B_2;

import islam.galrivio.appwidgets.presentation.widgets.prayersandnextprayer.PrayersAndNextPrayerWidget;
import islam.galrivio.appwidgets.presentation.widgets.prayersandnextprayer.PrayersAndNextPrayerWidgetSize;

import java.time.ZonedDateTime;

import core.l_2;

import ru.galrivio.prayertimes.api.models.TimesAndNextTimeResult;
import ru.galrivio.prayertimes.internal.presentation.LockScreenWithoutBackgroundKt;

import t4.m_2;
import t4.u_2;

import tb.e_2;

// Composable callback shared by several widgets; kind selects the content.
public final class NextPrayerWidgetFunction implements e_2 {
    public final int kind;
    public final Object config;
    public final Object dateTime;
    public final Object text;
    public final Object result;
    public final Object widgetState;
    public final int flags;

    public NextPrayerWidgetFunction(Object widgetState, Object result, Object text, Object dateTime, Object config, int flags, int kind) {
        this.kind = kind;
        this.widgetState = widgetState;
        this.result = result;
        this.text = text;
        this.dateTime = dateTime;
        this.config = config;
        this.flags = flags;
    }

    /**
     * Fixes kind to 2 with typed parameters matching that branch's casts. It takes text before
     * result, unlike the general constructor, and case 2 passes them on in that same
     * text-then-result order.
     */
    public NextPrayerWidgetFunction(Integer widgetState, String text, String result, ZonedDateTime dateTime, tb.a_2 config, int flags) {
        this.kind = 2;
        this.widgetState = widgetState;
        this.text = text;
        this.result = result;
        this.dateTime = dateTime;
        this.config = config;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Object returnValue;
        switch (this.kind) {
            case 0:
                o_2 composer = (o_2) composerObj;
                int changed = ((Integer) changedObj).intValue();
                // Here the dateTime slot carries a WidgetSize and config carries a g_2, and flags
                // is passed through unchanged.
                returnValue = NextPrayerWidget.drawSuccessStateContent((NextPrayerWidget) this.widgetState, (TimesAndNextTimeResult) this.result, (String) this.text, (WidgetSize) this.dateTime, (g_2) this.config, this.flags, composer, changed);
                break;
            case 1:
                o_2 composer2 = (o_2) composerObj;
                int changed2 = ((Integer) changedObj).intValue();
                // Same layout as case 0, with a PrayersAndNextPrayerWidgetSize in the dateTime
                // slot.
                returnValue = PrayersAndNextPrayerWidget.drawSuccessStateEntry((PrayersAndNextPrayerWidget) this.widgetState, (TimesAndNextTimeResult) this.result, (String) this.text, (PrayersAndNextPrayerWidgetSize) this.dateTime, (g_2) this.config, this.flags, composer2, changed2);
                break;
            case 2:
                o_2 composer4 = (o_2) composerObj;
                int changed4 = ((Integer) changedObj).intValue();
                returnValue = LockScreenWithoutBackgroundKt.drawLockScreenLambda((Integer) this.widgetState, (String) this.text, (String) this.result, (ZonedDateTime) this.dateTime, (tb.a_2) this.config, this.flags, composer4, changed4);
                break;
            default:
                o_2 composer3 = (o_2) composerObj;
                ((Integer) changedObj).getClass();
                u_2.b((i0.o_2) this.widgetState, (m_2) this.result, (i0.c_2) this.text, (j) this.dateTime, (l_2) this.config, composer3, V.e_2.Z(this.flags | 1));
                returnValue = B_2.a;
                break;
        }
        return returnValue;
    }
}
