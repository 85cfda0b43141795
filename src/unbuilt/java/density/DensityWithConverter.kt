/*
 * Implements Density by handing sp conversion to a Converter, with value equality over its three
 * properties.
 */
package density

import scaling.Converter
import units.Dimension

class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    private val converter: Converter,
) : Density {

    /**
     * Wraps the converter's result as a TextUnit tagged as Sp.
     */
    override fun Float.toSp(): TextUnit = Dimension.pack(TextUnitType.Sp, converter.toSp(this))

    override fun TextUnit.toPx(): Float {
        // Any TextUnit type other than Sp throws IllegalStateException.
        check(type == TextUnitType.Sp) { "Only Sp can convert to Px" }
        return with(converter) { value.toPx() }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // Floats are compared with compareTo, so NaN equals NaN while 0.0f and -0.0f differ, which
        // matches Float.hashCode.
        return other is DensityWithConverter &&
                this.density.compareTo(other.density) == 0 &&
                this.fontScale.compareTo(other.fontScale) == 0 &&
                this.converter == other.converter
    }

    override fun hashCode(): Int {
        var result = density.hashCode()
        result = 31 * result + fontScale.hashCode()
        result = 31 * result + converter.hashCode()
        return result
    }

    override fun toString(): String {
        return "DensityWithConverter(density=$density, " +
                "fontScale=$fontScale, " +
                "converter=$converter)"
    }
}
