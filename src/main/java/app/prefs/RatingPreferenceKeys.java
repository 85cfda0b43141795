package app.prefs;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class RatingPreferenceKeys {

	public static final Preferences.Key<String> ratingShowDateKey = PreferencesKeys.stringKey( "ratingShowDate" );
	public static final Preferences.Key<Integer> ratingShowVersionKey = PreferencesKeys.intKey( "ratingShowVersion" );
	public static final Preferences.Key<Integer> lastRatingKey = PreferencesKeys.intKey( "lastRating" );
	public static final Preferences.Key<Integer> launchVersionKey = PreferencesKeys.intKey( "launchVersion" );
	public static final Preferences.Key<Boolean> firstLaunchInNewVersionKey = PreferencesKeys.booleanKey( "firstLaunchInNewVersion" );
	/**
	 * The stored name here is launchDateOnNewVersion, unlike the field name. These keys are built
	 * by three different key factories, so moving a key to another factory changes its value type.
	 */
	public static final Preferences.Key<String> launchDateKey = PreferencesKeys.stringKey( "launchDateOnNewVersion" );

}
