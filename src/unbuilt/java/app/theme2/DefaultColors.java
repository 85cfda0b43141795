/*
 * Provides one DefaultColors built when the class loads, with alpha 1.0 and two long values
 * produced by J_2.e from fixed constants; every new instance gets these same values.
 */
package app.theme2;

import core.J_2;

public final class DefaultColors {
    public static final DefaultColors Default;
    public final float alpha;
    public final long containerColor;
    public final long contentColor;

    static {
        Default = new DefaultColors();
    }

    public DefaultColors() {
        this.alpha = 1.0F;
        this.containerColor = J_2.e(4294953472L);
        this.contentColor = J_2.e(4287137928L);
    }
}
