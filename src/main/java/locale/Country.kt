/*
 * Maps two lowercase ISO country codes to enum constants.
 */
package locale

enum class Country(val country: String){
    KZ("kz"),
    UZ("uz");

    companion object{
        /**
         * Scans the constants in order and compares codes exactly; returns null when none match.
         */
        fun getEnum(isoCountry: String):Country?{
            for (item in Country.values()){
                if(item.country == isoCountry){
                    return item
                }
            }
            return null
        }
    }
}
