package app.prefs;

import Y1.e_2;

import app.tls.l_2;

public abstract class RatingPreferenceKeys {

	public static final e_2 ratingShowDateKey = l_2.X( "ratingShowDate" );
	public static final e_2 ratingShowVersionKey = l_2.I( "ratingShowVersion" );
	public static final e_2 lastRatingKey = l_2.I( "lastRating" );
	public static final e_2 launchVersionKey = l_2.I( "launchVersion" );
	public static final e_2 firstLaunchInNewVersionKey = l_2.r( "firstLaunchInNewVersion" );
	/**
	 * The stored name here is launchDateOnNewVersion, unlike the field name. These keys are built
	 * by three different l_2 factories, so moving a key to another factory changes its e_2.
	 */
	public static final e_2 launchDateKey = l_2.X( "launchDateOnNewVersion" );

}
