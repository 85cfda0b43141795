/*
 * Filters and orders prayer-time entries. filterShowTimes keeps the elements whose b value is
 * Boolean true and returns their a values as TimeNames, in input order. sortByTimeName orders
 * TimeModel items by the fixed rank that selectorByTimeName gives each name, from IMSAK at 1
 * through QIYAM at 14.
 */
package ru.galrivio.prayertimes.internal.prayertime.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import ru.galrivio.prayertimes.api.models.TimeModel;
import ru.galrivio.prayertimes.api.models.TimeNames;

import unnamed.es0;
import unnamed.j85;
import unnamed.mr0;
import unnamed.nr0;

public final class TimeUtilKt {
    public static final List<TimeNames> filterShowTimes(List<? extends j85> $this$filterShowTimes) {
        $this$filterShowTimes.getClass();
        Iterable $this$filter$iv = $this$filterShowTimes;
        Collection destination$iv$iv = new ArrayList<>();
        for (Object element$iv$iv : $this$filter$iv) {
            j85 it = (j85) element$iv$iv;
            // The cast throws ClassCastException if b holds a non-Boolean, and unboxing a null b
            // throws NullPointerException.
            if (((Boolean) it.b).booleanValue()) {
                destination$iv$iv.add(element$iv$iv);
            }
        }
        Iterable<j85> $this$map$iv = (List) destination$iv$iv;
        Collection destination$iv$iv2 = new ArrayList(nr0.O(destination$iv$iv, 10));
        for (j85 it2 : $this$map$iv) {
            // A non-TimeNames a value fails this cast; elements dropped by the filter never reach
            // it.
            destination$iv$iv2.add((TimeNames) it2.a);
        }
        return (List) destination$iv$iv2;
    }

    public static final int selectorByTimeName(TimeNames $this$selectorByTimeName) {
        $this$selectorByTimeName.getClass();
        // Ranks 1 to 14 set the order that sortByTimeName produces, so moving a name means
        // renumbering the cases after it. A constant missing here falls to the default branch,
        // which calls es0.a() before returning 0.
        switch ($this$selectorByTimeName) {
            case IMSAK:
                return 1;
            case FAJR:
                return 2;
            case SUNRISE:
                return 3;
            case DUHA:
                return 4;
            case AL_DAWHA_AL_KUBRĀ:
                return 5;
            case ZENITH:
                return 6;
            case DHUHR:
                return 7;
            case ASR:
                return 8;
            case KARĀHAH:
                return 9;
            case SUNSET:
                return 10;
            case MAGHRIB:
                return 11;
            case ISHA:
                return 12;
            case MIDNIGHT:
                return 13;
            case QIYAM:
                return 14;
            default:
                es0.a();
                return 0;
        }
    }

    public static final List<TimeModel> sortByTimeName(List<TimeModel> $this$sortByTimeName) {
        $this$sortByTimeName.getClass();
        return mr0.s0($this$sortByTimeName, new Comparator() {
            @Override
            public final int compare(Object t, Object t2) {
                // Compares the two ranks as Integers. For example, FAJR (2) sorts before ASR (8),
                // and two items with the same name compare as 0.
                return Integer.valueOf(TimeUtilKt.selectorByTimeName(((TimeModel) t).getName())).compareTo(TimeUtilKt.selectorByTimeName(((TimeModel) t2).getName()));
            }
        });
    }
}
