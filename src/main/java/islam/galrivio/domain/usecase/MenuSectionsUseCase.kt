/*
 * Builds the menu as a list of sections, each a list of MenuItem. The second section depends on
 * recurrent status, location and saved cards, and is dropped entirely when none of them applies.
 */
package islam.galrivio.domain.usecase

import menu.MenuItem
import util.singletonListOf
import islam.galrivio.data.repository.RecurrentPaymentRepository
import islam.galrivio.domain.RecurrentManager
import islam.galrivio.languages.api.LanguagesApi
import ru.galrivio.location.api.LocationFacadeApi

class MenuSectionsUseCase(
    private val donateRepository: RecurrentPaymentRepository,
    private val recurrentDomain: RecurrentManager,
    private val locationFacadeApi: LocationFacadeApi,
    private val languagesApi: LanguagesApi
) {
    /**
     * True when a recurrent is stored locally or the placemark is in Russia by ISO code or country
     * name; a null placemark counts as not Russia, so no recurrent and no location gives false.
     */
    private fun shouldShowHelpGalriVio(): Boolean {
        val recurrentStatus = recurrentDomain.hasRecurrent()
        val placemark = locationFacadeApi.placemark
        val isRussia =
            placemark != null && (placemark.isoCountryCode == "RU" || placemark.country == "Russia")
        return recurrentStatus || isRussia
    }

    private fun shouldShowMyCards(): Boolean {
        return donateRepository.hasCards()
    }

    fun execute(): List<List<MenuItem>> {
        val firstSection = arrayListOf(
            MenuItem.First,
            MenuItem.Second,
            MenuItem.Third,
        )

        // takeIf { it }?.let maps true to the item and false to null, which listOfNotNull drops;
        // with both false this list is empty.
        val secondSection = listOfNotNull(
            shouldShowHelpGalriVio().takeIf { it }?.let { MenuItem.Highlight },
            shouldShowMyCards().takeIf { it }?.let { MenuItem.SavedCards },
        )

        val thirdSection = singletonListOf(MenuItem.Plain(languagesApi.routeToScreen))

        val fourthSection = listOf(
            MenuItem.Share,
            MenuItem.AskQuestion
        )

        // The result has three sections when the second is empty and four otherwise; cards but no
        // recurrent outside Russia gives first, [SavedCards], languages, fourth.
        return listOfNotNull(
            firstSection,
            secondSection.takeIf { it.isNotEmpty() },
            thirdSection,
            fourthSection
        )
    }
}
