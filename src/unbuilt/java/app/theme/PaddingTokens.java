/*
 * Holds five J.d_2 values, built once at class initialization by J.e_2.a from 28, 4, 16, 12 and 8,
 * in field order.
 */
package app.theme;

public abstract class PaddingTokens {
    public static final J.d_2 paddingXXL;
    public static final J.d_2 paddingXS;
    public static final J.d_2 paddingM;
    public static final J.d_2 paddingS;
    public static final J.d_2 paddingXSS;
    static {
        paddingXXL = J.e_2.a(28);
        paddingXS = J.e_2.a(4);
        paddingM = J.e_2.a(16);
        paddingS = J.e_2.a(12);
        paddingXSS = J.e_2.a(8);
    }
}
