package app.content

/** What a list row shows after its label (an icon). */
interface TrailingContent
