package languagesdi;

/** Module instance that the DI graph hands to the languages binding. */
public final class LanguagesComponent {
}
