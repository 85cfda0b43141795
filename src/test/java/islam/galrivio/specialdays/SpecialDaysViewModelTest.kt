package islam.galrivio.specialdays

import islam.galrivio.domain.usecase.HijriYearRangesUseCase
import islam.galrivio.specialdays.presentation.SpecialDaysViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SpecialDaysViewModelTest {

    // The year and the list are snapshot state written outside composition: let Compose's apply job
    // run on the main looper, or later compose tests in this JVM never see their snapshots applied.
    @After
    fun applySnapshots() = ShadowLooper.idleMainLooper()

    @Test
    fun theYearsDaysComeFromThreeHijriYearsInCalendarOrder() {
        val context = RuntimeEnvironment.getApplication()
        val viewModel = SpecialDaysViewModel(HijriYearRangesUseCase())
        while (viewModel.year.value.value > 2024) viewModel.previousYear()
        while (viewModel.year.value.value < 2024) viewModel.nextYear()

        // 2024 begins in Hijri 1445; al-Hijra and Ashura of 1445 fell in 2023, those of 1446 in 2024.
        assertEquals(
            listOf(
                "Ramadan" to "11 March", "Eid al-Fitr" to "10 April", "Hajj starting day" to "14 June",
                "Arafa day" to "15 June", "Eid al-Adha" to "16 June", "Al-Hijra" to "7 July", "Day of Ashura" to "16 July"
            ),
            viewModel.specialDays.value.map { context.getString(it.name) to it.gregorianDate }
        )
        assertEquals("1 Muharram 1446", viewModel.specialDays.value[5].hijraDate)
        viewModel.nextYear()
        assertEquals(2025, viewModel.year.value.value)
        assertEquals("Ramadan" to "1 March", viewModel.specialDays.value.first().let { context.getString(it.name) to it.gregorianDate })
    }
}
