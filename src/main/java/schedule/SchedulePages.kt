package schedule

/** The two pages of the schedule screen: the month's table and its image to share. */
sealed interface Page

object TimeTablePage : Page

object SharePage : Page
