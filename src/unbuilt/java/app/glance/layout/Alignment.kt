/*
 * Pairs a horizontal and a vertical alignment as a value: two instances are equal when both axes
 * are equal, and hashCode mixes the two hashes with a multiplier of 31.
 */
package app.glance.layout

class Alignment(
  val horizontal: Horizontal,
  val vertical: Vertical
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Alignment) return false
    if (horizontal != other.horizontal) return false
    if (vertical != other.vertical) return false

    return true
  }

  override fun hashCode(): Int {
    var result = horizontal.hashCode()
    result = 31 * result + vertical.hashCode()
    return result
  }

  override fun toString(): String  {
    return "Alignment(" +
            "horizontal=$horizontal, " +
            "vertical=$vertical" +
            ")"
  }

  companion object {
    val c: Alignment = Alignment(Horizontal(0), Vertical(0))
  }
}
