package feature

/** The feature of the month's fasting-times sheet. */
interface FastingTimeScheduleApi : HomeSection
