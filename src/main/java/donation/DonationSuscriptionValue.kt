/*
 * Lists the fixed rows of the donation screen. Each of the three objects bundles the string
 * resources for its title and subtitle with a drawable resource for its icon.
 */
package donation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import islam.islamapp.R

/**
 * The rows of the donation screen that tell what a donation supports.
 */
sealed class DonationSuscriptionValue(
    @StringRes val title: Int,
    @StringRes val subtitle: Int,
    @DrawableRes val icon: Int,
) {
    /**
     * Only resource ids are stored, so a value holds no Context and its text is resolved in the
     * current locale wherever it is used.
     */
    data object First : DonationSuscriptionValue(R.string.donation_value_first_title, R.string.donation_value_first_subtitle, R.drawable.ic_donation_value_first)
    data object Second : DonationSuscriptionValue(R.string.donation_value_second_title, R.string.donation_value_second_subtitle, R.drawable.ic_donation_value_second)
    data object Third : DonationSuscriptionValue(R.string.donation_value_third_title, R.string.donation_value_third_subtitle, R.drawable.ic_donation_value_third)
}
