/*
 * Wraps several analytics SDKs behind one object. initialize registers each provider whose key or
 * token is given, and logEvent and setUserProperties then send each call, on a background
 * coroutine, to every provider that is both registered and requested. Registration lives in the
 * shared useAnalytics list, which starts with Firebase only, so Mixpanel and Amplitude receive
 * nothing until initialize has run with their credentials. Properties become a JSONObject for
 * Amplitude and Mixpanel, and get lowercased, underscored keys for Firebase. Calls should follow
 * initialize, and finish cancels the shared scope, after which newly launched work does not run.
 */
package islam.galrivio.analytics

import android.app.Application
import android.content.Context
import android.util.Log
import com.amplitude.api.Amplitude
import com.amplitude.api.Utils
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject

//Данный объект обертка для  аналитики
object Analytics2 {
    const val MIXPANEL_SERVER_URL = "https://analytics.example"

    /**
     * Set only when initialize receives a Mixpanel token; while it is null, every Mixpanel step is
     * skipped through the safe calls.
     */
    private var mixpanelApi: MixpanelAPI? = null
    /**
     * The filter functions require a provider to be here as well as in the caller's list; calling
     * initialize again appends duplicates, which contains ignores.
     */
    private val useAnalytics = mutableListOf(Analytics2.Provider.FIREBASE)

    /**
     * An exception thrown inside a launched job, such as the unknown-type error in logEvent, is
     * printed here instead of crashing the app, and the rest of that job is abandoned.
     */
    private val handler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
    }

    /**
     * SupervisorJob keeps one failed job from cancelling the scope, so later events still run.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * ALL in a caller's list matches every provider that is also registered.
     */
    enum class Provider {
        ALL, AMPLITUDE, MIXPANEL, FIREBASE
    }

    //Метод для инициализации
    @JvmOverloads
    fun initialize(
        context: Context, application: Application? = null,
        mixpanelProjectToken: String? = null, amplitudeApiKey: String? = null,
        appMetricaViewId: String? = null
    ) {
        // A non-null token registers Mixpanel; a null one leaves it out.
        mixpanelProjectToken?.also {
            mixpanelApi = MixpanelAPI.getInstance(context, it, false)
            //Перенаправление запросов Mixpanel на собственный сервер
            mixpanelApi?.setServerURL(MIXPANEL_SERVER_URL)
            useAnalytics.add(Provider.MIXPANEL)
        }

        // Amplitude is registered whenever a key is passed, even a blank one; a blank key only
        // skips client initialization and logs an error.
        amplitudeApiKey?.also {
            val client = Amplitude.getInstance()
            if (Utils.isEmptyString(it)) {
                Log.e("I4.h", "Argument apiKey cannot be null or blank in initialize()")
            } else {
                client.initialize(context, it)
            }
            application?.also { app ->
                //Отслеживание активности приложения на переднем плане
                client.enableForegroundTracking(app)
            }
            useAnalytics.add(Provider.AMPLITUDE)
        }

        // AppMetrica is activated but not added to useAnalytics, so no event or property call in
        // this object reaches it.
        appMetricaViewId?.also {
            AppMetrica.activate(context, AppMetricaConfig.newConfigBuilder(it).build())
        }

    }

    /**
     * Cancelling first keeps jobs that have not started from running; flush then pushes Mixpanel's
     * queued events.
     */
    fun finish() {
        coroutineScope.cancel()
        mixpanelApi?.flush()
    }

    //Логирование события
    @JvmOverloads
    fun logEvent(
        event: String,
        properties: List<Pair<String, Any>>? = null,
        analytics: List<Analytics2.Provider> = listOf(
            Provider.MIXPANEL,
            Provider.FIREBASE
        )
    ): Job {
        // Returns at once; callers can join the Job to wait until every selected provider call has
        // been made.
        return coroutineScope.launch(Dispatchers.Default + handler) {

            // The default provider list omits Amplitude, so Amplitude is reached only when callers
            // pass AMPLITUDE or ALL.
            if (useAmplitudeAnalytic(analytics)) {
                val client = Amplitude.getInstance()
                val eventProperties = properties?.let { toJSONObject(it) }
                val timestamp = System.currentTimeMillis()
                if (Utils.isEmptyString(event)) {
                    Log.e("I4.h", "Argument eventType cannot be null or blank in logEvent()")
                } else {
                    client.logEvent(event, eventProperties, null, timestamp, false)
                }
            }

            if (useMixpanelAnalytic(analytics)) {
                mixpanelApi?.let { api ->
                    val eventProperties = properties?.let { toJSONObject(it) }
                    //Событие не отправляется, если пользователь отказался от отслеживания
                    if (!api.hasOptedOutTracking()) {
                        api.track(event, eventProperties)
                    }
                }
            }

            if (useFirebaseAnalytic(analytics)) {

                // For example, the event Purchase Done becomes purchase_done.
                val firebaseEventName = event.lowercase().replace(" ", "_")
                val firebaseAnalytics = Firebase.analytics
                val firebaseBundle = android.os.Bundle()
                properties?.toFirebaseProperties()?.forEach { prop ->
                    val key = prop.first
                    // Booleans are stored as text, a Float 1.5f goes through its string to the
                    // Double 1.5, and an Int becomes a Long. Any other type throws, so this call's
                    // Firebase event is not logged.
                    when (val value = prop.second) {
                        is String,
                        is Boolean -> firebaseBundle.putString(key, value.toString())
                        is Double,
                        is Float -> firebaseBundle.putDouble(key, value.toString().toDouble())
                        is Long -> firebaseBundle.putLong(key, value)
                        is Int -> firebaseBundle.putLong(key, value.toLong())
                        else -> throw IllegalArgumentException("Unknown property value type is ${value::class.java}")
                    }
                }
//Отправочка ивента на сервер
                firebaseAnalytics.logEvent(firebaseEventName, firebaseBundle)
            }
        }
    }

    /**
     * Passes no provider list, so the Map form always uses the default providers.
     */
    fun logEvent(event: String, properties: Map<String, Any>): Job =
        logEvent(event, properties.toList())

    //Установка данных пользователя
    @JvmOverloads
    fun setUserProperties(
        properties: List<Pair<String, Any>>,
        analytics: List<Analytics2.Provider> = listOf(
            Provider.MIXPANEL,
            Provider.FIREBASE
        )
    ) = coroutineScope.launch(Dispatchers.Default + handler) {

        if (useAmplitudeAnalytic(analytics)) {
            val userProperties = toJSONObject(properties)
            // An empty property list yields an empty object, and nothing is sent to Amplitude.
            if (userProperties.length() != 0) {
                //Сборка операции identify из свойств пользователя
                Amplitude.getInstance().setUserProperties(userProperties)
            }
        }

        if (useMixpanelAnalytic(analytics)) {
            val propertiesJSONObject = toJSONObject(properties)

            mixpanelApi?.let { api ->
                if (!api.hasOptedOutTracking()) {
                    //Свойства устройства дополняются свойствами пользователя
                    api.people.set(propertiesJSONObject)
                }
            }
            // Registered regardless of the opt-out check above; Mixpanel attaches super properties
            // to later tracked events.
            mixpanelApi?.registerSuperProperties(propertiesJSONObject)
        }

        if (useFirebaseAnalytic(analytics)) {
            // Values are sent through toString, so numbers and booleans arrive as text.
            properties.toFirebaseProperties().forEach { prop ->
                Firebase.analytics.setUserProperty(prop.first, prop.second.toString())
            }
        }
    }

    //Фильтр анализа
    private fun useAmplitudeAnalytic(analytics: List<Analytics2.Provider>): Boolean =
        useAnalytics.contains(Analytics2.Provider.AMPLITUDE) &&
                (analytics.contains(Analytics2.Provider.ALL) || analytics.contains(Analytics2.Provider.AMPLITUDE))

    private fun useMixpanelAnalytic(analytics: List<Analytics2.Provider>): Boolean =
        useAnalytics.contains(Analytics2.Provider.MIXPANEL) &&
                (analytics.contains(Analytics2.Provider.ALL) || analytics.contains(Analytics2.Provider.MIXPANEL))

    private fun useFirebaseAnalytic(analytics: List<Analytics2.Provider>): Boolean =
        useAnalytics.contains(Analytics2.Provider.FIREBASE) &&
                (analytics.contains(Analytics2.Provider.ALL) || analytics.contains(Analytics2.Provider.FIREBASE))

//Преобразование списка свойств в JSON объект
    private fun toJSONObject(properties: List<Pair<String, Any>>): JSONObject {
        val eventProperties = JSONObject()
        for (property in properties) {
            // A repeated key overwrites the earlier value, so the last pair wins.
            eventProperties.put(property.first, property.second)
        }
        return eventProperties
    }
//Преобразование списка свойств для Firebase
    private fun List<Pair<String, Any>>.toFirebaseProperties(): List<Pair<String, Any>> {
        // Only keys change, for example Order Total becomes order_total; values pass through as
        // they are.
        return this.map { it.copy(first = it.first.lowercase().replace(" ", "_")) }
    }
}
