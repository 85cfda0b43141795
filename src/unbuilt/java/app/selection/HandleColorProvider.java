/*
 * Holds one shared V.A_2, created once from LocalFactories.DEFAULT_STYLE when the class loads.
 */
package app.selection;

public abstract class HandleColorProvider {
    public static final V.A_2 defaultStyle = new V.A_2(LocalFactories.DEFAULT_STYLE);

}
