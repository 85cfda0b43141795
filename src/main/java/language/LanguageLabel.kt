package language

/** The language's name in itself (e.g. "Русский"), from the platform's locale data. */
val Language.label: String
    get() = Language.toLocale(this).let { locale -> locale.getDisplayName(locale).replaceFirstChar { it.titlecase(locale) } }
