/*
 * Classifies a widget's width and height into one of five WidgetSize singletons and combines the
 * two results into one size. Each axis is matched on its own by testing inclusive min/max ranges
 * in a fixed order: Compact, Mini, Small, Medium, Large. The first range that holds the value
 * wins. getNextPrayerWidgetState then keeps whichever axis result has the lower priority value. A
 * dimension outside every range throws Resources.NotFoundException, so there is no fallback size.
 */
package islam.galrivio.appwidgets.presentation.widgets.nextprayer;

import android.content.res.Resources;

public abstract class NextPrayerWidgetStateKt {
    /**
     * Both axes are classified before they are compared, so one axis out of range throws even when
     * the other fits. On equal priorities the width result is kept. For example, if the width
     * lands in a size of priority 3 and the height in one of priority 1, the height's size is
     * returned.
     */
    public static final WidgetSize getNextPrayerWidgetState(float width, float height) {
        WidgetSize nextPrayerWidgetStateByWidth = getNextPrayerWidgetStateByWidth(width);
        WidgetSize nextPrayerWidgetStateByHeight = getNextPrayerWidgetStateByHeight(height);
        return nextPrayerWidgetStateByWidth.getPriority() > nextPrayerWidgetStateByHeight.getPriority() ? nextPrayerWidgetStateByHeight : nextPrayerWidgetStateByWidth;
    }

    public static final WidgetSize getNextPrayerWidgetStateByHeight(float height) {
        WidgetSize smallSize;
        float size = height;
        WidgetSize.CompactSize compactSize = WidgetSize.CompactSize.INSTANCE;
        // Both bounds are inclusive, so a height that equals one size's max and the next size's
        // min goes to the size tested first. NaN fails every comparison and ends in the throw.
        if (size <= compactSize.getHeightMax() && compactSize.getHeightMin() <= size) {
            smallSize = compactSize;
        } else {
            WidgetSize.MiniSize miniSize = WidgetSize.MiniSize.INSTANCE;
            if (size <= miniSize.getHeightMax() && miniSize.getHeightMin() <= size) {
                smallSize = miniSize;
            } else {
                WidgetSize.SmallSize smallSize2 = WidgetSize.SmallSize.INSTANCE;
                if (size <= smallSize2.getHeightMax() && smallSize2.getHeightMin() <= size) {
                    smallSize = smallSize2;
                } else {
                    WidgetSize.MediumSize mediumSize = WidgetSize.MediumSize.INSTANCE;
                    if (size <= mediumSize.getHeightMax() && mediumSize.getHeightMin() <= size) {
                        smallSize = mediumSize;
                    } else {
                        WidgetSize.LargeSize largeSize = WidgetSize.LargeSize.INSTANCE;
                        if (size <= largeSize.getHeightMax() && largeSize.getHeightMin() <= size) {
                            smallSize = largeSize;
                        } else {
                            // Resources.NotFoundException is unchecked, so callers are not forced
                            // to catch it; the message carries the rejected height.
                            throw new Resources.NotFoundException("Not found NextPrayerWidgetState for height = " + height);
                        }
                    }
                }
            }
        }
        return smallSize;
    }

    public static final WidgetSize getNextPrayerWidgetStateByWidth(float width) {
        WidgetSize smallSize;
        float size = width;
        WidgetSize.CompactSize compactSize = WidgetSize.CompactSize.INSTANCE;
        // Same chain as the height lookup, tested against each size's width bounds instead.
        if (size <= compactSize.getWidthMax() && compactSize.getWidthMin() <= size) {
            smallSize = compactSize;
        } else {
            WidgetSize.MiniSize miniSize = WidgetSize.MiniSize.INSTANCE;
            if (size <= miniSize.getWidthMax() && miniSize.getWidthMin() <= size) {
                smallSize = miniSize;
            } else {
                WidgetSize.SmallSize smallSize2 = WidgetSize.SmallSize.INSTANCE;
                if (size <= smallSize2.getWidthMax() && smallSize2.getWidthMin() <= size) {
                    smallSize = smallSize2;
                } else {
                    WidgetSize.MediumSize mediumSize = WidgetSize.MediumSize.INSTANCE;
                    if (size <= mediumSize.getWidthMax() && mediumSize.getWidthMin() <= size) {
                        smallSize = mediumSize;
                    } else {
                        WidgetSize.LargeSize largeSize = WidgetSize.LargeSize.INSTANCE;
                        if (size <= largeSize.getWidthMax() && largeSize.getWidthMin() <= size) {
                            smallSize = largeSize;
                        } else {
                            throw new Resources.NotFoundException("Not found NextPrayerWidgetState for width = " + width);
                        }
                    }
                }
            }
        }
        return smallSize;
    }
}
