package feature

/** The feature of the qibla compass. */
interface QiblaApi : HomeSection
