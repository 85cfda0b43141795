/*
 * Derives the default background color from the handle color through p0.s_2.b with factor 0.4f,
 * and shares one V.A_2 style.
 */
package app.selection;

public abstract class SelectionColorDefaults {
    public static final SelectionColors defaultColors;
    public static final V.A_2 handleColorStyle = new V.A_2(LocalFactories.HANDLE_COLOR_STYLE);

    static {
        long color = core.J_2.e(4282550004L);
        defaultColors = new SelectionColors(color, p0.s_2.b(color, 0.4f));
    }

}
