package feature

/** The feature of the services (mini apps) tab. */
interface ServicesApi : HomeSection
