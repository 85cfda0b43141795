/*
 * Holds thirty-five long values read from U.i at class initialization. Most read their own U.i
 * field, while color14, color25 and color26 copy earlier entries.
 */
package app.theme;

public abstract class TextStyleTokens {
    public static final long color1 = U.i.x;

    public static final long color2 = U.i.e;

    public static final long color3 = U.i.g;
    public static final long color4  = U.i.v;

    public static final long color5 = U.i.I;

    public static final long color6 = U.i.m;
    public static final long color7 = U.i.i;

    public static final long color8 = U.i.b;
    public static final long color9 = U.i.a;

    public static final long color10 = U.i.E;
    public static final long color11 = U.i.D;

    public static final long color12 = U.i.L;

    public static final long color13 = U.i.K;
    /**
     * Equals color7, since both come from U.i.i. It must stay below color7, because a static
     * initializer cannot read a field declared later by its simple name.
     */
    public static final long color14 = color7;

    public static final long color15 = U.i.y;

    public static final long color16 = U.i.S;
    public static final long color17 = U.i.R;

    public static final long color18 = U.i.z;

    public static final long color19 = U.i.B;
    public static final long color20 = U.i.H;
    public static final long color21 = U.i.J;

    public static final long color22 = U.i.h;
    public static final long color23 = U.i.O;

    public static final long color24 = U.i.Q;

    /**
     * color25 copies color1, which is U.i.x, and color26 copies color25, so all three hold the
     * same value.
     */
    public static final long color25 = color1;
    public static final long color26 = color25;


    public static final long color27 = U.i.u;

    public static final long color28 = U.i.t;

    public static final long color29 = U.i.s;
    public static final long color30 = U.i.w;

    public static final long color31 = U.i.j;
    public static final long color32 = U.i.r;

    public static final long color33 = U.i.C;
    public static final long color34 = U.i.V;
    public static final long color35 = U.i.X;
}
