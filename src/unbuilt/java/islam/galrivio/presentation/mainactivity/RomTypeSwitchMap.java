/*
 * Builds a table with one slot per RomType constant, used when switching on that enum.
 */
package islam.galrivio.presentation.mainactivity;

import rom.RomType;

public abstract class RomTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[RomType.values().length];
        // A missing enum constant makes only this try skip; slots never set stay 0.
        try {
            RomType romType = RomType.MIUI;
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            RomType romType = RomType.MIUI;
            iArr[1] = 2;
        } catch (NoSuchFieldError e2) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
