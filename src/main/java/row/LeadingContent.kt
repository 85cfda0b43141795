package row

/** What a list row shows before its label (an icon, a bitmap). */
abstract class LeadingContent
