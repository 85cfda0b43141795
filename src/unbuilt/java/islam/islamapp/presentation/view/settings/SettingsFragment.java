/*
 * Builds a settings screen as a RecyclerView whose outer adapter holds two SettingsSectionRow
 * entries, each wrapping its own inner SettingsAdapter of item rows, and turns row clicks into
 * intents. Which rows appear is decided at view creation: the location row only when location or
 * background permission is missing, and the ask-question row only when one of three packages has a
 * launch intent. The fragment is passed as the click listener to every adapter, so all clicks
 * arrive in onItemClick. The location row starts place autocomplete for a result, and
 * onActivityResult stores the picked place through PrayerCalculator.
 */
package islam.islamapp.presentation.view.settings;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import actions.SettingsAction;
import actions.SettingsActionType;

import analytics.AnalyticsLogger;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import islam.islamapp.R;
import islam.galrivio.data.receiver.ApplicationSelectorReceiver;
import islam.islamapp.presentation.view.notifications.NotificationActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import permissions.PermissionChecker;

import prayer.PrayerCalculator;

import preferences.PreferenceStore;

import rows.SettingsItemRow;
import rows.SettingsRow;
import rows.SettingsSectionRow;

import sharing.ShareIntentBuilder;

public class SettingsFragment extends Fragment implements SettingsAdapter.OnItemClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Logged in onCreate rather than onCreateView, so it fires once per fragment instance even
        // if the view is later recreated.
        AnalyticsLogger.getInstance().logEvent("Show settings screen", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View settingsView = inflater.inflate(R.layout.fragment_settings, container, false);

        RecyclerView settingsList = settingsView.findViewById(R.id.recyclerViewSettings);

        List<SettingsRow> adapterItems = new ArrayList<>();

        PermissionChecker permissionChecker = PermissionChecker.getInstance();
        // Both permissions must be granted to hide the row; if either one is missing, the location
        // row is offered.
        boolean isPermissionGranted = permissionChecker.isLocationPermissionGranted(requireContext()) && permissionChecker.isBackgroundPermissionGranted(requireContext());
        if (!isPermissionGranted) {
            String title = getString(R.string.settingsItemLocation);
            SettingsAction action = new SettingsAction(SettingsActionType.LOCATION, null);
            SettingsItemRow row = new SettingsItemRow(title, action);
            adapterItems.add(row);
        }

        String title = getString(R.string.settingsItemNotifications);
        SettingsAction action = new SettingsAction(SettingsActionType.NOTIFICATIONS, null);
        SettingsItemRow row = new SettingsItemRow(title, action);
        adapterItems.add(row);

        // The first section gets its own adapter over the general rows, and the list variable is
        // then replaced so the outer list holds only section rows, general first and "other"
        // second.
        SettingsAdapter settingsAdapter = new SettingsAdapter(adapterItems, this);
        SettingsSectionRow sectionRow = new SettingsSectionRow(settingsAdapter);
        adapterItems = new ArrayList<>();
        adapterItems.add(sectionRow);

        adapterItems.add(createOtherSectionRow());

        // The outer adapter gets the same listener, so clicks from either level reach onItemClick.
        settingsAdapter = new SettingsAdapter(adapterItems, this);
        settingsList.setAdapter(settingsAdapter);

        return settingsView;
    }

    @Override
    public void onItemClick(SettingsAction action) {
        Intent intentAction = null;
        // Any type not handled below takes the default branch and returns, so startActivity is
        // never called with a null intent.
        switch (action.type) {
            case LOCATION:
                AnalyticsLogger.getInstance().logEvent("Show location screen", null);
                // The key is read from preferences on each click and given to Places.initialize
                // before the Autocomplete builder is used, because the builder needs an
                // initialized Places client.
                String mapsApiKey = PreferenceStore.getInstance().getString("key_place");
                Places.initialize(requireContext(), mapsApiKey);
                // Only coordinates and name are requested, which are exactly what onActivityResult
                // reads from the returned place.
                List<Place.Field> fields = Arrays.asList(Place.Field.LAT_LNG, Place.Field.NAME);
                intentAction = new Autocomplete.IntentBuilder(
                        AutocompleteActivityMode.FULLSCREEN, fields).setTypeFilter(TypeFilter.CITIES)
                        .build(requireContext());
                // Request code 1 must match the check in onActivityResult. The return skips the
                // shared startActivity call at the end, which would otherwise launch the picker a
                // second time.
                startActivityForResult(intentAction, 1);
                return;
            case NOTIFICATIONS:
                intentAction = new Intent(requireContext(), NotificationActivity.class);
                break;
            case ASK_QUESTION:
                AnalyticsLogger.getInstance().logEvent("Pressed ask question button", null);
                // The order of preference is Telegram, then WhatsApp, then the Play Store. The
                // same three packages gate the visibility of this row in createOtherSectionRow.
                Intent telegramIntent = requireActivity().getPackageManager().getLaunchIntentForPackage("org.telegram.messenger");
                Intent whatsApp = requireActivity().getPackageManager().getLaunchIntentForPackage("com.whatsapp");
                Intent googlePlay = requireActivity().getPackageManager().getLaunchIntentForPackage("com.android.vending");
                Log.d("fdfddcd", "telegram: " + telegramIntent);
                Log.d("fdfddcd", "whatsApp: " + whatsApp);
                Log.d("fdfddcd", "googlePlay: " + googlePlay);
                String uri;
                if (telegramIntent != null) {
                    AnalyticsLogger.getInstance().logEvent("Ask question to telegram", null);
                    intentAction = telegramIntent;
                    // Telegram's own launch intent is reused so it keeps that app's component, but
                    // its action is switched to VIEW so it opens the URI set below instead of the
                    // main screen.
                    intentAction.setAction("android.intent.action.VIEW");
                    uri = "https://telegram.me/sampleuser";
                } else if (whatsApp != null) {
                    AnalyticsLogger.getInstance().logEvent("Ask question to whatsapp", null);
                    intentAction = new Intent(Intent.ACTION_VIEW);
                    // setPackage limits resolution to WhatsApp, so the wa.me link does not open in
                    // a browser or a chooser.
                    intentAction.setPackage("com.whatsapp");
                    uri = "https://wa.me/70000000000";
                } else {
                    AnalyticsLogger.getInstance().logEvent("Ask question to store", null);
                    intentAction = new Intent(Intent.ACTION_VIEW);
                    // No package is set here, so the market URI goes to whatever app handles that
                    // scheme.
                    uri = "market://details?id=islam.islamapp";
                }
                // This step is shared by all three branches, each of which only chose its intent
                // and its URI.
                intentAction.setData(Uri.parse(uri));
                break;
            case SHARE_APP:
                AnalyticsLogger.getInstance().logEvent("Pressed share app button", null);
                FragmentActivity activity = requireActivity();
                ShareIntentBuilder shareIntentBuilder = new ShareIntentBuilder(activity);
                shareIntentBuilder.intent.setType("text/plain");
                shareIntentBuilder.intent.putExtra(Intent.EXTRA_TEXT, (CharSequence) "http://sharelink.example/app");
                Intent share = shareIntentBuilder.build();
                // From API 22, the chooser is given an IntentSender, so the system broadcasts the
                // user's pick to ApplicationSelectorReceiver with REQUEST_CODE set to "SHARE_APP".
                // Older versions get a plain chooser.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    Intent selectorReceiver = new Intent(activity, ApplicationSelectorReceiver.class);
                    selectorReceiver.putExtra("REQUEST_CODE", "SHARE_APP");
                    int flags = PendingIntent.FLAG_UPDATE_CURRENT;
                    // From API 31, a PendingIntent must declare its mutability, and it has to be
                    // mutable so the system can add the chosen component to the broadcast.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                        flags |= PendingIntent.FLAG_MUTABLE;
                    // Request code 0 together with FLAG_UPDATE_CURRENT means repeated shares reuse
                    // one PendingIntent and only refresh its extras.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, 0, selectorReceiver, flags);
                    intentAction = Intent.createChooser(share, null, pendingIntent.getIntentSender());
                } else {
                    intentAction = Intent.createChooser(share, null);
                }
                break;
            default:
                return;
        }

        // Only the NOTIFICATIONS, ASK_QUESTION and SHARE_APP branches reach this line.
        startActivity(intentAction);
    }

    /**
     * Builds the second section, in which the share row is always present and first, and the
     * ask-question row is added after it only when a target app exists.
     */
    private SettingsSectionRow createOtherSectionRow() {
        List<SettingsRow> adapterItems = new ArrayList<>();
        String title = getString(R.string.settingsItemShareApp);
        SettingsAction action = new SettingsAction(SettingsActionType.SHARE_APP, null);
        SettingsItemRow row = new SettingsItemRow(title, action);
        adapterItems.add(row);

        // The checks short-circuit, so later packages are not queried once one launch intent is
        // found.
        boolean hasQuestionApp = requireActivity().getPackageManager().getLaunchIntentForPackage("org.telegram.messenger") != null
                || requireActivity().getPackageManager().getLaunchIntentForPackage("com.whatsapp") != null
                || requireActivity().getPackageManager().getLaunchIntentForPackage("com.android.vending") != null;
        if (hasQuestionApp) {
            title = getString(R.string.settingsItemAskQuestion);
            action = new SettingsAction(SettingsActionType.ASK_QUESTION, null);
            row = new SettingsItemRow(title, action);
            adapterItems.add(row);
        }

        SettingsAdapter settingsAdapter = new SettingsAdapter(adapterItems, this);
        return new SettingsSectionRow(settingsAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Place picked on the autocomplete screen
        if (requestCode == 1) {
            // A cancelled or failed pick gives no RESULT_OK, so the saved location stays
            // unchanged.
            if (resultCode == Activity.RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                PrayerCalculator.instance.saveLocation(place.getLatLng().latitude, place.getLatLng().longitude, place.getName());
            }
        }
    }
}
