package app.ui.cards

/**
 * Closed set of card kinds, so a when over it needs no else branch.
 */
sealed class CardType {

    data object Banner : CardType()

    data object PrayerTime : CardType()

    data object RamadanFastingTime : CardType()

    data object SpecialDay : CardType()

    data object Stories : CardType()
}
