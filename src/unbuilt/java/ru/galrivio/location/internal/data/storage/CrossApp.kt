package ru.galrivio.location.internal.data.storage

/**
 * Represents cross app settings
 *
 * @property release release version of cross app
 * @property debug debug version of cross app
 */
public data class CrossApp(
  /**
   * Release version of cross app
   */
  val release: String,

  /**
   * Debug version of cross app
   */
  val debug: String
) {
  /**
   * Returns all cross app possible versions (packages)
   */
  public val variants: List<String>
    get() = listOf(release, debug)
}
