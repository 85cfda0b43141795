/*
 * Chooses one of four WidgetSize singletons (Mini, Small, Medium, Large) for a widget from its
 * width and its height. Each single-axis lookup tries the sizes in that fixed order and takes the
 * first whose inclusive min/max range holds the value. If no range holds it,
 * Resources.NotFoundException is thrown. The combined lookup runs the width lookup, then the
 * height lookup, and keeps whichever result has the lower priority.
 */
package islam.galrivio.appwidgets.presentation.widgets.prayersandnextprayer;

import android.content.res.Resources;

public abstract class PrayersAndNextPrayerWidgetStateKt {
   /**
    * Tries Mini, Small, Medium, then Large, and returns the first whose [widthMin, widthMax]
    * contains width. Because both bounds are inclusive and earlier sizes are tried first, a width
    * equal to one size's max and the next size's min resolves to the earlier size. A NaN width
    * fails every comparison, so it reaches the throw.
    */
   public static final WidgetSize getPratersAndNextPrayerWidgetStateByWidth(float width) {
      float convertedWidth = width;
      WidgetSize candidate = WidgetSize.MiniSize.INSTANCE;
      float widthMin = candidate.getWidthMin();
      boolean fits;
      // Inclusive test on both ends; changing either to a strict comparison would make exact
      // boundary widths fall through to the next size or to the exception.
      if (convertedWidth <= candidate.getWidthMax() && widthMin <= convertedWidth) {
         fits = true;
      } else {
         fits = false;
      }

      Object result;
      if (fits) {
         result = candidate;
      } else {
         candidate = WidgetSize.SmallSize.INSTANCE;
         widthMin = candidate.getWidthMin();
         if (convertedWidth <= candidate.getWidthMax() && widthMin <= convertedWidth) {
            fits = true;
         } else {
            fits = false;
         }

         if (fits) {
            result = candidate;
         } else {
            candidate = WidgetSize.MediumSize.INSTANCE;
            widthMin = candidate.getWidthMin();
            if (convertedWidth <= candidate.getWidthMax() && widthMin <= convertedWidth) {
               fits = true;
            } else {
               fits = false;
            }

            if (fits) {
               result = candidate;
            } else {
               candidate = WidgetSize.LargeSize.INSTANCE;
               widthMin = candidate.getWidthMin();
               if (convertedWidth <= candidate.getWidthMax() && widthMin <= convertedWidth) {
                  fits = true;
               } else {
                  fits = false;
               }

               if (fits) {
                  result = candidate;
               } else {
                  // The message carries the raw width passed in, so the value that matched no
                  // range shows in the exception text.
                  StringBuilder message = new StringBuilder("Not found PrayersAndNextPrayerWidgetState for width = ");
                  message.append(width);
                  throw new Resources.NotFoundException(message.toString());
               }
            }
         }
      }

      // result is only ever assigned a WidgetSize candidate before this point, so the cast holds.
      return (WidgetSize)result;
   }

   // Picks the state with the lower priority of the width- and height-based states.
   public static final WidgetSize getPrayerAndNextPrayerWidgetState(float width, float height) {
      // Width is resolved first, so if it throws, the height lookup never runs and the exception
      // reports only the width.
      WidgetSize prayersAndNextPrayerStateByWidth = getPratersAndNextPrayerWidgetStateByWidth(width);
      WidgetSize widgetSize = getPrayersAndNextPrayerWidgetStateByHeight(height);
      // Strict comparison, so on equal priorities the width-based state is kept. For example, a
      // width state with priority 3 and a height state with priority 1 yields the height state.
      if (prayersAndNextPrayerStateByWidth.getPriority() > widgetSize.getPriority()) {
         prayersAndNextPrayerStateByWidth = widgetSize;
      }

      return prayersAndNextPrayerStateByWidth;
   }

   /**
    * Same order and inclusive bounds as the width lookup, checked against each size's height
    * range. A dp height outside all four ranges throws, with the height in the message.
    */
   public static final WidgetSize getPrayersAndNextPrayerWidgetStateByHeight(float height) {
      float convertedHeight = height;
      WidgetSize candidate = WidgetSize.MiniSize.INSTANCE;
      float heightMin = candidate.getHeightMin();
      if (convertedHeight <= candidate.getHeightMax() && heightMin <= convertedHeight) {
         // Each branch assigns the instance just tested, so candidate always ends as the matched
         // size when no exception is thrown.
         candidate = WidgetSize.MiniSize.INSTANCE;
      } else {
         candidate = WidgetSize.SmallSize.INSTANCE;
         heightMin = candidate.getHeightMin();
         if (convertedHeight <= candidate.getHeightMax() && heightMin <= convertedHeight) {
            candidate = WidgetSize.SmallSize.INSTANCE;
         } else {
            candidate = WidgetSize.MediumSize.INSTANCE;
            heightMin = candidate.getHeightMin();
            if (convertedHeight <= candidate.getHeightMax() && heightMin <= convertedHeight) {
               candidate = WidgetSize.MediumSize.INSTANCE;
            } else {
               candidate = WidgetSize.LargeSize.INSTANCE;
               heightMin = candidate.getHeightMin();
               if (convertedHeight <= candidate.getHeightMax() && heightMin <= convertedHeight) {
                  candidate = WidgetSize.LargeSize.INSTANCE;
               } else {
                  // A NaN height fails all four range checks and lands here, the same as for
                  // width.
                  StringBuilder message = new StringBuilder("Not found PrayersAndNextPrayerWidgetState for height = ");
                  message.append(height);
                  throw new Resources.NotFoundException(message.toString());
               }
            }
         }
      }

      return candidate;
   }
}
