package label

/** What a list row shows as its text (a label alone, or with a value or a caption). */
abstract class LabelContent
