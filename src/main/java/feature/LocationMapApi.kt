package feature

/** The feature of the location map and its location-type sheet. */
interface LocationMapApi : HomeSection
