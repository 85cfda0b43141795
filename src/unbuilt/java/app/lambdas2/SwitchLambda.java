/*
 * Sends one stored receiver and int argument to one of fourteen functions, chosen by kind, through
 * the two-argument invoke of tb.e_2. The creator passes kind explicitly, so it must match the
 * receiver's class. Each case casts receiver to its own type, and a mismatch throws
 * ClassCastException. Every branch forwards argument unchanged, then the first invoke argument
 * cast to o_2 and the second unboxed to int, and returns the callee's result as is.
 */
package app.lambdas2;

import G.G_2;

import V.o_2;

import android.net.Uri;

import app.clock.ClockSource;

import prayer.schedule.TimeUIModel;

import app.specialdays.SpecialDayState;

import app.story.StoryIcon;

import calendar2.SpecialDay;

import islam.galrivio.appwidgets.presentation.selection.AppWidgetsPickerKt;
import islam.galrivio.presentation.screen.addingtimes.AddingTimesViewModel;
import islam.galrivio.specialdayswidget.presentation.SpecialDayWidgetKt;

import java.time.LocalDateTime;
import java.time.YearMonth;
import java.util.List;

import ru.galrivio.prayertimes.api.models.TimeModel;
import ru.galrivio.prayertimes.api.models.TimeNames;

public final class SwitchLambda implements tb.e_2{
    /**
     * Selects the branch in invoke; values 0 to 12 each have their own case, and every other
     * value, negative ones included, falls to the SpecialDay branch.
     */
    public final int kind;
    /**
     * Typed only as Object; its real class depends on kind, for example a List for 0, a YearMonth
     * for 1, a Uri for 10 and an Integer for 11.
     */
    public final Object receiver;
    /**
     * Passed unchanged as the second argument of whichever function kind selects, whatever name
     * that function gives it.
     */
    public final int argument;

    public SwitchLambda(Object receiver, int argument, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object objecta0, Object objecta1) {
        int kind = this.kind;
        // Both invoke arguments are cast before the switch, so a wrong type or a null second
        // argument fails for every kind; the null one fails with NullPointerException from
        // unboxing.
        o_2 a0 = (o_2) objecta0;
        int flags = (Integer) objecta1;

        switch (kind) {
            case 0:
                List p1 = (List) this.receiver;
                Object drawItems = ScheduleScreenKt.invokeDrawItems(p1, argument, a0, flags);
                return drawItems;

            case 1:
                YearMonth yearmonth = (YearMonth) this.receiver;
                int hour = this.argument;
                
                Object invokedDrawHead = ScheduleScreenKt.invokeDrawHeader(yearmonth, hour, a0, flags);
                return invokedDrawHead;

            case 2:
                G_2 pagerState = (G_2) this.receiver;
                int pageIndex = this.argument;
                
                Object drawPoints = AppWidgetsPickerKt.drawPointsContent(pagerState, pageIndex, a0, flags);
                return drawPoints;

            case 3:
                ClockSource clockSource = (ClockSource) this.receiver;
                int hour3 = this.argument;
                
                Object invokedLocationMap = islam.galrivio.locationmap.presentation.screen.locationmap.LocationMapScreenKt.locationMapContent(clockSource, hour3, a0, flags);
                return invokedLocationMap;
            case 4:
                TimeUIModel uiModel = (TimeUIModel) this.receiver;
                int selected = this.argument;
                Object timeItem = islam.galrivio.prayertimeschedule.presentation.TimeScheduleRowKt.invokeTimeItem(uiModel, selected, a0, flags);
                return timeItem;

            case 5:

                TimeNames names = (TimeNames) this.receiver;
                int hour2 = this.argument;
                Object invokedTimeNames = islam.galrivio.prayertimewidget.internal.TimeNamesRowKt.invokeTimeNames(names, hour2, a0, flags);
                return invokedTimeNames;

            case 6:

                TimeModel timeModel = (TimeModel) this.receiver;
                Object timeModelContent = islam.galrivio.prayertimewidget.internal.TimeModelRowKt.invokeTimeModel(timeModel, argument, a0, flags);
                return timeModelContent;

            case 7:
                AddingTimesViewModel addingtimesviewmodel = (AddingTimesViewModel) this.receiver;
                int hour4 = this.argument;
                Object addingTimesContent = islam.galrivio.presentation.screen.addingtimes.AddingTimesScreenKt.invokeAddingTimes(addingtimesviewmodel, hour4, a0, flags);
                return addingTimesContent;

            case 8:
                // Casts the receiver inline to LocalDateTime and passes this.argument directly,
                // with no named locals.
                Object subscriptionRenderDate = islam.galrivio.presentation.screen.donationsubscription.view.SubscriptionDateKt.invokeRenderDate((LocalDateTime) this.receiver, this.argument, a0, flags);
                return subscriptionRenderDate;

            case 9:
                StoryIcon entry = (StoryIcon) this.receiver;
                int hour1 = this.argument;
                Object storyContent = islam.galrivio.presentation.screen.widgets.stories.composeview.StoryContentKt.iconLambda(entry, hour1, a0, flags);
                return storyContent;

            case 10:

                // Cases 10 and 11 call two different ServiceResourceKt functions, told apart only
                // by kind, with a Uri here and an Integer there.
                Uri resourceEntry = (Uri) this.receiver;
                int hour5 = this.argument;
                Object invokedResourceUrl = islam.galrivio.services.presentation.view.ServiceResourceKt.invokeResourceUrl(resourceEntry, hour5, a0, flags);
                return invokedResourceUrl;

            case 11:
                Integer iconRes = (Integer) this.receiver;
                int hour6 = this.argument;
                Object invokedResourceIcon = islam.galrivio.services.presentation.view.ServiceResourceKt.invokeResourceIcon(iconRes, hour6, a0, flags);
                return invokedResourceIcon;

            case 12:
                SpecialDayState specialDayState = (SpecialDayState) this.receiver;
                int hour7 = this.argument;
                
                Object specialDayViewContent = islam.galrivio.specialdays.presentation.SpecialDayComponents.SpecialDayViewContent(specialDayState, hour7, a0, flags);
                return specialDayViewContent;

            // Any kind outside 0 to 12 lands here, so a mistyped kind shows up as a
            // ClassCastException on SpecialDay rather than as a missing-case error.
            default:
                SpecialDay specialDay = (SpecialDay) this.receiver;
                int hour11 = this.argument;
                Object drawDateContent = SpecialDayWidgetKt.drawDateContent(specialDay, hour11, a0, flags);
                return drawDateContent;
        }
    }
}
