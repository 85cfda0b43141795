package islam.galrivio.languages.api;

import C.c0_2;

import H3.H_2;
import H3.J_2;

import Hb.i;

import feature.HomeSection;

/**
 * Languages navigation api.
 */
public interface LanguagesApi extends HomeSection {

    /**
     * The key used for the languages result.
     */
    String LANGUAGES_API_RESULT_TAG = "LANGUAGES_API_RESULT_TAG";

    /**
     * The companion instance.
     */
    LanguagesApiCompanion Companion = LanguagesApiCompanion.INSTANCE;

    /**
     * Notifies about language changes.
     */
    i getLanguageChanged();

    /**
     * Route to the languages selection dialog.
     */
    String getRouteToDialog();

    /**
     * Route to the languages selection screen.
     */
    String getRouteToScreen();

    /**
     * Redeclared from HomeSection with the identical signature, so the parameter types and their
     * order must stay exactly as they are or this stops overriding it.
     */
    @Override
    void registerGraph(H_2 graphBuilder, J_2 navController, int flags, c0_2 padding);
}
