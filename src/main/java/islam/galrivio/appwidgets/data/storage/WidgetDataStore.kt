package islam.galrivio.appwidgets.data.storage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

// DataStore for widget preferences, stored in the "WidgetPreferences" file.
internal val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "WidgetPreferences")
