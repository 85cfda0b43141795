package app.typography;

import Hb.a0_2;
import Hb.b0_2;

public abstract class TypographyHolder {
    /**
     * Created once when the class loads and shared by all readers.
     */
    public static final a0_2 typography = b0_2.a(7, null);
}
