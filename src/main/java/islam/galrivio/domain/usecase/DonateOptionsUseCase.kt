/*
 * Supplies a fixed, ordered list of card types: execute returns the same five entries, stories
 * first and banner last, on every call, with no input and no state.
 */
package islam.galrivio.domain.usecase

import preferences.AppPreferences
import app.ui.cards.CardType
import islam.galrivio.data.repository.RecurrentPaymentRepository
import islam.galrivio.domain.RecurrentManager

class DonateOptionsUseCase(
    val donateRepository: RecurrentPaymentRepository,
    val appPreferences: AppPreferences,
    val recurrentDomain: RecurrentManager
) {

    fun execute() =
        arrayOf(
            CardType.Stories,
            CardType.PrayerTime2,
            CardType.SpecialDay,
            CardType.RamadanFastingTime,
            CardType.Banner
        ).toList()
}
