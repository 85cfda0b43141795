/*
 * Models menu rows as a sealed hierarchy whose base holds id, icon, title and an optional
 * subtitle, which each data-class subtype overrides and passes up to the base.
 */
package settings.menu

sealed class MenuItem2(
    open val id: String,
    open val iconRes: Int,
    open val title: Int,
    open val subtitle: Int?
) {
    /**
     * Narrows subtitle to a non-null Int and adds enabled and disabled text values plus an
     * isEnabled flag.
     */
    data class CheckableItem(
        override val id: String,
        override val iconRes: Int,
        override val title: Int,
        override val subtitle: Int,
        val enabledTextRes: Int,
        val disabledTextRes: Int,
        val isEnabled : Boolean
    ) : MenuItem2(id, iconRes, title, subtitle)

    data class NonCheckableItem(
        override val id: String,
        override val iconRes: Int,
        override val title: Int,
        override val subtitle: Int
    ) : MenuItem2(id, iconRes, title, subtitle)

    /**
     * The only subtype whose subtitle may be null; it defaults to null when omitted.
     */
    data class InfoItem(
        override val id: String,
        override val iconRes: Int,
        override val title: Int,
        override val subtitle: Int? = null
    ) : MenuItem2(id, iconRes, title, subtitle)
}
