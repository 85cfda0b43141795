/*
 * Padding modifier that holds six DimensionConverter sides and keeps left and right separate from
 * start and end. It acts as a value: equals compares all six sides, and hashCode folds them in
 * declaration order, so equal modifiers get equal hashes.
 */
package app.glance.layout

import app.dimension.DimensionConverter
import app.modifier.ModifierFactory

internal class PaddingModifier(
  private val left: DimensionConverter,
  private val top: DimensionConverter,
  private val right: DimensionConverter,
  private val bottom: DimensionConverter,
  private val start: DimensionConverter,
  private val end: DimensionConverter
) : ModifierFactory {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PaddingModifier) return false

    if (left != other.left) return false
    if (top != other.top) return false
    if (right != other.right) return false
    if (bottom != other.bottom) return false
    if (start != other.start) return false
    if (end != other.end) return false

    return true
  }

  override fun hashCode(): Int {
    // Each step multiplies by 31 before adding the next side, so the result is 31^5·left +
    // 31^4·top + … + end, wrapping on Int overflow.
    var result = left.hashCode()
    result = 31 * result + top.hashCode()
    result = 31 * result + right.hashCode()
    result = 31 * result + bottom.hashCode()
    result = 31 * result + start.hashCode()
    result = 31 * result + end.hashCode()
    return result
  }

  override fun toString(): String {
    // The print order differs from the constructor order, but it only changes the text and has no
    // effect on equality.
    return "PaddingModifier(" +
            "left=$left, " +
            "start=$start, " +
            "top=$top, " +
            "right=$right, " +
            "end=$end, " +
            "bottom=$bottom" +
            ')'
  }
}
