/*
 * Runs the process-wide start-up work in a fixed sequence. It starts analytics and logs a start
 * event, then applies remote config settings with a 24-hour minimum fetch interval. It reads
 * default key/value pairs from an XML resource into a map and writes them as a ConfigSnapshot to
 * the remote config defaults store, and ConfigFetchListener is attached whether or not that step
 * succeeds. Finally it registers lifecycle callbacks, starts UpdateStatusRunnable on its own
 * thread, starts the container's scheduler, notifier and reminder, and registers
 * prayerTimeReceiver for the "broadCastName" action.
 */
package islam.islamapp.presentation;

import a3.CompleteAction;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.StrictMode;
import android.util.Log;

import f4.TaskHelpers;
import f4.TaskResult;

import islam.islamapp.R;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import m1.Analytics;
import m1.AnalyticsLogger;
import m1.ForegroundTracker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

import q1.Container;

import q2.Initializer;
import q2.Scheduler;

import q7.RemoteConfig;
import q7.RemoteConfigSettings;
import q7.SettingsCallable;

import r7.ConfigSnapshot;

import t2.ConfigFetchListener;

import k9.ActivityLifecycleListener;

import z2.UpdateStatusRunnable;

import y.NullChecks;

/**
 * This class represent the main application of all over application.
 * We initialize many things here:
 *  - Scheduler, notifier and reminder -> via Container class.
 *  - Remote Config and Analytics.
 * Also we register a PrayerTimeReceiver class to gather some data about the notification (delay).
 */
public final class MyApplication extends Application {

    public static final int DEFAULT_INDEX = 0;

    public Application app;
    /**
     * Created along with the application object and registered only at the end of onCreate.
     */
    public BroadcastReceiver prayerTimeReceiver = (BroadcastReceiver) new PrayerTimeReceiver();

    @Override
    public void onCreate() {
        super.onCreate();
        this.app = this;
        // The VM policy is built without enabling any detection, and it replaces whatever VM
        // policy was in effect before.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        final Analytics tracker = AnalyticsLogger.getInstance();
        tracker.init(getApplicationContext(), getString(R.string.key_analytics));

        // Foreground tracking is registered only when the tracker has not started and reports the
        // feature enabled; this condition governs only the registration line.
        if (!tracker.started && tracker.isEnabled("enableForegroundTracking()"))
        registerActivityLifecycleCallbacks(new ForegroundTracker(tracker));
        AnalyticsLogger.getInstance().logEvent("Start Application", null);

        // 24 hours gives 86400 seconds, used as the minimum fetch interval.
        long TIMEOUT = TimeUnit.HOURS.toSeconds(24);
        RemoteConfigSettings.Builder settingsBuilder = new RemoteConfigSettings.Builder();
        settingsBuilder.setMinimumFetchIntervalInSeconds(TIMEOUT);
        final RemoteConfigSettings settings = new RemoteConfigSettings(settingsBuilder, null);

        final RemoteConfig firebaseRemoteConfig = RemoteConfig.getInstance();
        NullChecks.checkNotNullExpressionValue(firebaseRemoteConfig, "getInstance()");

        // The settings are applied by submitting SettingsCallable to the remote config instance's
        // own executor.
        TaskHelpers.call(firebaseRemoteConfig.executor,
                new SettingsCallable(firebaseRemoteConfig, settings));

        final Context context = firebaseRemoteConfig.context;
        // The map stays empty when the resources are missing; because the catch is outside the
        // loop, a parse error keeps the entries read before it and drops the rest.
        final HashMap hashMap = new HashMap();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current " +
                        "context while trying to set defaults from an XML.");
            } else {
                /*
                 * XmlResourceParser allows applications to parse XML compiled
                 * resource files and access to prepackaged raw data in the files.
                 */
                XmlResourceParser xmlResourceParser =
                        resources.getXml(R.xml.remote_config_defaults);
                try {
                int eventType = xmlResourceParser.getEventType();
                // tagName tracks the tag whose text is being read; key and value hold text until
                // the enclosing entry closes.
                String tagName = null;
                String key = null;
                String value = null;

                // event types: 1 end of document, 2 start tag, 3 end tag, 4 text
                while (eventType != 1) {
                    if (eventType == 2) {
                        tagName = xmlResourceParser.getName();
                    } else if (eventType == 3) {
                        // When an entry ends, the pair is stored only if both parts were seen, and
                        // a repeated key overwrites the earlier value; resetting key and value
                        // afterwards stops an incomplete next entry from reusing them.
                        if (xmlResourceParser.getName().equals("entry")) {
                            if (key != null && value != null) {
                                hashMap.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key " +
                                                "and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Clearing the tag name on every end tag means any text that follows a
                        // closing tag is ignored.
                        tagName = null;
                    } else if (eventType == 4 && tagName != null) {
                        // Text counts as a key or value only when the tag name equals "key" or
                        // "value" exactly, and other tags with text log a warning; for
                        // <entry><key>a</key><value>b</value></entry> the map gets a=b.
                        int tagIndex = -1;
                        int tagHash = tagName.hashCode();
                        if (tagHash != 106079) {
                            if (tagHash == 111972721 &&
                                    tagName.equals("value")) {
                                tagIndex = 1;
                            }
                        } else if (tagName.equals("key")) {
                            tagIndex = 0;
                        }

                        if (tagIndex != 0) {
                            if (tagIndex != 1) {
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the " +
                                                "defaults XML.");
                            } else {
                                value = xmlResourceParser.getText();
                            }
                        } else {
                            key = xmlResourceParser.getText();
                        }
                    }
                    eventType = xmlResourceParser.next();
                }
                } finally {
                    xmlResourceParser.close();
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults " +
                    "XML file.", e);
        }
        TaskResult callAsync2;
        try {
            Date date = ConfigSnapshot.DEFAULT_FETCH_DATE;
            new JSONObject();
            Date fetchDate = ConfigSnapshot.DEFAULT_FETCH_DATE;
            JSONArray experiments = new JSONArray();
            JSONObject metadata = new JSONObject();
            // The parsed map becomes the config object of a snapshot with the default fetch date
            // and empty experiments and metadata.
            JSONObject configs = new JSONObject(hashMap);
            ConfigSnapshot defaultConfigs = new ConfigSnapshot(configs, fetchDate, experiments, metadata);
            callAsync2 = firebaseRemoteConfig.defaultsStore.put(defaultConfigs)
                    .onSuccessTask(CompleteAction.INSTANCE);
        } catch (JSONException e2) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be " +
                    "processed.", e2);
            // If the map cannot be turned into JSON, a task already completed with null is used
            // instead, so the listener below is still attached.
            callAsync2 = TaskHelpers.forResult(null);
        }

        // ConfigFetchListener receives the application and is attached to whichever task the
        // previous step produced.
        callAsync2.addOnCompleteListener(new ConfigFetchListener(this));
        firebaseRemoteConfig.ensureInitialized();
        registerActivityLifecycleCallbacks(new ActivityLifecycleListener());
        // UpdateStatusRunnable runs on a separate thread, so its work does not hold up the rest of
        // onCreate.
        Thread threadUpdate = new Thread((Runnable) new UpdateStatusRunnable((Context) this));
        threadUpdate.start();
        Container container = Container.from(getApplicationContext());
        // requireNonNull throws NullPointerException here if Container.from returned null, before
        // any of its parts are used.
        Objects.requireNonNull(container);
        // Initializer.init runs before the scheduler is called with 0L, and the notifier and
        // reminder start only after that.
        Initializer.init();
        ((Scheduler) container.scheduler).schedule(0L);
        container.notifier.start();
        container.reminder.start();
        // The receiver is registered for the action string "broadCastName" only, so it receives
        // only broadcasts sent with that action.
        IntentFilter intentFilter = new IntentFilter("broadCastName");
        registerReceiver(this.prayerTimeReceiver, intentFilter);
    }
}
