package feature

/** The feature of the special days sheet. */
interface SpecialDaysApi : HomeSection
