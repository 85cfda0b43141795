/*
 * Formats an Int with default-locale grouping, e.g. 1234 becomes "1,234".
 */
package app.share

import java.text.NumberFormat

fun Int.format(): String = NumberFormat.getNumberInstance().format(this)
