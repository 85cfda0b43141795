/*
 * Sets up process-wide services when the application starts: analytics, Firebase Remote Config,
 * two payment SDK objects, a feature provider and two broadcast receivers. onCreate runs these
 * steps in a fixed order and publishes the resulting objects through companion-object properties
 * that other code reads after startup. Once Remote Config values are fetched and activated, the
 * injected update-events object is notified on a background coroutine scope. One receiver
 * refreshes widgets and, when a remote flag is on, logs how late a prayer-time notification fired;
 * the other logs a screenshot event.
 */
package islam.galrivio.presentation

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import islam.islamapp.R
import islam.galrivio.analytics.Analytics2 as Analytics
import islam.galrivio.domain.AppComponents as FeatureProvider
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.config.RemoteConfigDefaults
import app.config.RemoteConfigKey as RemoteConfigParam
import app.config.UpdateEvents
import ru.galrivio.location.api.LocationFacadeApi
import ru.galrivio.prayertimes.api.PrayerTimeFacade
import ru.tinkoff.acquiring.sdk.AcquiringSdk
import ru.tinkoff.acquiring.sdk.TinkoffAcquiring
import timezone.IaTimeZone
import app.navgraph.NavGraphRegistrar as AppWidgets

internal open class App : HiltApp() {
    override fun onCreate() {
        super.onCreate()

        // Assigned first so App.instance is set before any later step in onCreate runs.
        instance = this
        Analytics.initialize(
            context = applicationContext,
            application = this,
            appMetricaViewId = getString(R.string.AppMetricaViewId),
            amplitudeApiKey = getString(R.string.AmplitudeApiKey),
        )
        // The fetch is only started here and completes asynchronously; onCreate does not wait for
        // it.
        initFirebaseRemoteConfig()
        initTinkoffAcquiring(applicationContext)
        initAcquiringSdk(applicationContext)
        initFeatureProvider(applicationContext)
        registerTimeNotificationReceived()
        registerTimeNotificationScreenCaptured()
    }

    private fun initFirebaseRemoteConfig() {
        val localFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val costumConfigSetting = remoteConfigSettings {
            // Zero lets every fetchAndActivate call go to the server instead of reusing values
            // cached from an earlier fetch.
            minimumFetchIntervalInSeconds = 0
        }
        localFirebaseRemoteConfig.setConfigSettingsAsync(costumConfigSetting)

        val remoteConfigDefaults = RemoteConfigDefaults.remoteConfigDefaultParams(applicationContext)

        localFirebaseRemoteConfig
            .setDefaultsAsync(remoteConfigDefaults)

        // Notify subscribers once fresh values have been fetched and activated
        localFirebaseRemoteConfig
            .fetchAndActivate()
            .addOnSuccessListener {
                // Firebase delivers this listener on the main thread, so the update is launched
                // into applicationScope and subscribers' work runs on Dispatchers.Default.
                applicationScope.launch { remoteConfigUpdated.update() }
            }
    }

    @Inject
    lateinit var remoteConfigUpdated: UpdateEvents

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others; nothing here
     * cancels the scope, so it lasts as long as the process.
     */
    private val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private fun registerTimeNotificationReceived() {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                applicationScope.launch(Dispatchers.IO) {
                    appWidgets.updateWidgets("InvalidProtocolBufferException: Application registerTimeNotificationReceived")
                }
                // The widget refresh above runs separately on IO, while this analytics step runs
                // directly inside onReceive and only when the remote flag is true.
                if (remoteConfig.getBoolean(RemoteConfigParam.NOTIFICATION_IS_FIRE.value)) {
                    val zonedDateTime = when {
                        // API 33 added the typed getSerializable overload, and older releases use
                        // the untyped call with a safe cast. On either path, a missing or
                        // wrong-typed extra yields null.
                        Build.VERSION.SDK_INT >= 33 -> intent.extras?.getSerializable<ZonedDateTime>("zone_date_time_param", ZonedDateTime::class.java)
                        else -> intent.extras?.getSerializable("zone_date_time_param") as? ZonedDateTime
                    }

                    Analytics.logEvent(
                        event = "Notification is fire",
                        properties = listOf(
                            zonedDateTime?.let {
                                // Counts seconds from the prayer time, with its zone dropped, to
                                // the current local time. A prayer at 12:00:00 and now at 12:00:05
                                // give 5, and an early notification gives a negative value.
                                // Without the extra, an Error pair is logged instead.
                                val prayerTimeInSeconds = ChronoUnit.SECONDS.between(it.toLocalDateTime(), LocalDateTime.now())
                                Pair("Delay", prayerTimeInSeconds)
                            } ?: Pair("Error", "prayerTimeInSeconds == null"),
                        ),
                    )
                }
            }
        }

        when {
            // From API 33, RECEIVER_NOT_EXPORTED keeps other apps from delivering this action,
            // while older releases register without a flag. Neither receiver is unregistered, so
            // both stay registered for the life of the process.
            Build.VERSION.SDK_INT >= 33 -> registerReceiver(receiver, IntentFilter("prayer_time_facade_notification_time_is_received"), Context.RECEIVER_NOT_EXPORTED)
            else -> registerReceiver(receiver, IntentFilter("prayer_time_facade_notification_time_is_received"))
        }
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private fun registerTimeNotificationScreenCaptured() {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                Analytics.logEvent(
                    event = "Screenshot taken",
                    properties = listOf(Pair("Screen", "Time notification lock screen")),
                )
            }
        }
        val intentFilter = IntentFilter("TIME_NOTIFICATION_SCREEN_CAPTURE_ACTION")
        when {
            Build.VERSION.SDK_INT >= 33 -> registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
            else -> registerReceiver(receiver, intentFilter)
        }
    }

    @Inject
    lateinit var iaTimeZone: IaTimeZone

    @Inject
    lateinit var locationFacadeApi: LocationFacadeApi

    @Inject
    lateinit var prayerTimeFacade: PrayerTimeFacade

    @Inject
    lateinit var appWidgets: AppWidgets

    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    companion object {
        /**
         * Set in onCreate; as with the other lateinit properties here, reading it before that
         * throws UninitializedPropertyAccessException.
         */
        lateinit var instance: App
            private set

        lateinit var featureProvider: FeatureProvider
            private set

        lateinit var tinkoffAcquiring: TinkoffAcquiring
            private set

        /**
         * Builds the object from the terminal key and password string resources, then starts its
         * SBP payment session.
         */
        private fun initTinkoffAcquiring(context: Context) {
            tinkoffAcquiring = TinkoffAcquiring(
                context,
                context.getString(R.string.TinkoffTerminalKey),
                context.getString(R.string.TinkoffPassword),
            )
            tinkoffAcquiring.initSbpPaymentSession()
        }

        lateinit var acquiringSdk: AcquiringSdk
            private set

        private fun initAcquiringSdk(context: Context) {
            acquiringSdk = AcquiringSdk(
                context.getString(R.string.TinkoffTerminalKey),
                context.getString(R.string.TinkoffPassword),
            )
        }

        /**
         * Stores the new provider in the companion property and also returns it, though onCreate
         * ignores the return value.
         */
        private fun initFeatureProvider(context: Context): FeatureProvider {
            featureProvider = FeatureProvider(context)
            return featureProvider
        }
    }
}
