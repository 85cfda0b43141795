package islam.galrivio.analytics

import I4.a_2
import I4.b_2
import I4.h_2
import I4.l_2
import I4.o_2
import android.app.Application
import android.content.Context
import android.util.Log
import com.google.android.gms.internal.measurement.I1_2
import com.google.android.gms.internal.measurement.e0
import com.google.android.gms.internal.measurement.p0_2
import Cc.m_2
import gb.r_2
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import l8.MixpanelAPI
import l8.j
import org.json.JSONException
import org.json.JSONObject
import z0.d_2

//Данный объект обертка для  аналитики
object Analytics2 {
    const val MIXPANEL_SERVER_URL = "https://analytics.example"

    private var mixpanelApi: MixpanelAPI? = null
    /**
     * Only Firebase is on from the start; Mixpanel and Amplitude join this list only when
     * initialize() gets a token or key for them, so calls to an uninitialized provider are
     * skipped.
     */
    private val useAnalytics = mutableListOf(Analytics2.Provider.FIREBASE)

    private val handler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
    }

    /**
     * SupervisorJob lets one failed launch fail alone, without cancelling the scope or other
     * pending events.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    enum class Provider {
        ALL, AMPLITUDE, MIXPANEL, FIREBASE
    }

    //Метод для инициализации
    @JvmOverloads
    fun initialize(
        context: Context, application: Application? = null,
        mixpanelProjectToken: String? = null, amplitudeApiKey: String? = null
    ) {
        mixpanelProjectToken?.also {
            mixpanelApi = MixpanelAPI.d(context, it, null)
            //Перенаправление запросов Mixpanel на собственный сервер
            mixpanelApi?.c?.let { config ->
                config.i = j.a("$MIXPANEL_SERVER_URL/track/", config.o)
                config.j = j.a("$MIXPANEL_SERVER_URL/engage/", config.o)
                config.k = j.a("$MIXPANEL_SERVER_URL/groups/", config.o)
            }
            useAnalytics.add(Provider.MIXPANEL)
        }

        amplitudeApiKey?.also {
            val client = a_2.a()
            synchronized(client) {
                if (o_2.d(it)) {
                    Log.e("I4.h", "Argument apiKey cannot be null or blank in initialize()")
                } else {
                    val appContext = context.applicationContext
                    client.a = appContext
                    client.d = it
                    client.c = l_2.g(appContext, client.e)
                    client.l = "Android"
                    client.j(m_2(client, context, client, 2))
                }
            }
            client.C = true
            application?.also { app ->
                val foregroundClient = a_2.a()
                //Отслеживание активности приложения на переднем плане
                if (!foregroundClient.B && foregroundClient.a("enableForegroundTracking()")) {
                    // The B flag keeps the lifecycle callbacks from being registered more than
                    // once when initialize() is called again.
                    val callbacks = b_2()
                    callbacks.a = foregroundClient
                    foregroundClient.B = true
                    app.registerActivityLifecycleCallbacks(callbacks)
                }
            }
            useAnalytics.add(Provider.AMPLITUDE)
        }

    }

    /**
     * After cancel() the scope is never restarted, so any later logEvent or setUserProperties
     * returns a cancelled Job and sends nothing.
     */
    fun finish() {
        coroutineScope.cancel()
        mixpanelApi?.c()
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
        // Providers run in order Amplitude, Mixpanel, Firebase inside one coroutine, so an
        // exception from the Firebase block comes after the first two have already been sent. By
        // default Amplitude is left out; callers must pass AMPLITUDE or ALL.
        return coroutineScope.launch(Dispatchers.Default + handler) {

            if (useAmplitudeAnalytic(analytics)) {
                val client = a_2.a()
                val eventProperties = properties?.let { toJSONObject(it) }
                val timestamp = System.currentTimeMillis()
                // A blank name is skipped only for Amplitude; Mixpanel and Firebase still receive
                // it.
                val valid = if (o_2.d(event)) {
                    Log.e("I4.h", "Argument eventType cannot be null or blank in logEvent()")
                    false
                } else {
                    client.a("logEvent()")
                }
                if (valid) {
                    client.e(event, eventProperties, null, timestamp)
                }
            }

            if (useMixpanelAnalytic(analytics)) {
                mixpanelApi?.let { api ->
                    val eventProperties = properties?.let { toJSONObject(it) }
                    //Событие не отправляется, если пользователь отказался от отслеживания
                    if (!api.e()) {
                        api.i(event, eventProperties, false)
                    }
                }
            }

            if (useFirebaseAnalytic(analytics)) {

                // Firebase gets a normalized name, for example "Open Screen" becomes
                // "open_screen"; Amplitude and Mixpanel get the name unchanged.
                val firebaseEventName = event.lowercase().replace(" ", "_")
                val firebaseAnalytics = D6.a_2.a()
                val firebaseBundle = android.os.Bundle()
                properties?.toFirebaseProperties()?.forEach { prop ->
                    val key = prop.first
                    // A value of any other type throws, the handler prints it, and this Firebase
                    // event is not sent.
                    when (val value = prop.second) {
                        is String,
                        is Boolean -> firebaseBundle.putString(key, value.toString())
                        is Double,
                        is Float -> firebaseBundle.putDouble(key, value.toString().toDouble())
                        is Long -> firebaseBundle.putLong(key, value)
                        is Int -> firebaseBundle.putLong(key, value.toLong())
                        else -> throw r_2("Unknown property value type is ${value::class.java}")
                    }
                }
//Отправочка ивента на сервер
                val measurement = firebaseAnalytics.a
                measurement.e(p0_2(measurement, null, firebaseEventName, firebaseBundle, false))
            }
        }
    }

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
            val client = a_2.a()
            val userProperties = toJSONObject(properties)
            // An empty property list sends nothing to Amplitude.
            if (userProperties.length() != 0 && client.a("setUserProperties")) {
                val truncated = h_2.q(userProperties)
                if (truncated.length() != 0) {
                    //Сборка операции identify из свойств пользователя
                    val identify = I1_2(10, false)
                    identify.b = JSONObject()
                    identify.c = HashSet<String>()
                    val keys = truncated.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        try {
                            identify.y(truncated.get(key), key)
                        } catch (e: JSONException) {
                            Log.e("I4.h", e.toString())
                        }
                    }
                    val userPropertiesOperations = identify.b as JSONObject
                    if (userPropertiesOperations.length() != 0 && client.a("identify()")) {
                        client.e("\$identify", null, userPropertiesOperations, System.currentTimeMillis())
                    }
                }
            }
        }

        if (useMixpanelAnalytic(analytics)) {
            val propertiesJSONObject = toJSONObject(properties)

            mixpanelApi?.f?.let { people ->
                val api = people.b as MixpanelAPI
                if (!api.e()) {
                    try {
                        //Свойства устройства дополняются свойствами пользователя
                        val sendProperties = JSONObject(api.h)
                        val keys = propertiesJSONObject.keys()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            sendProperties.put(key, propertiesJSONObject.get(key))
                        }
                        MixpanelAPI.a(api, people.I(sendProperties, "\$set"))
                    } catch (e: JSONException) {
                        d_2.x("MixpanelAPI.API", "Exception setting people properties", e)
                    }
                }
            }
            mixpanelApi?.g(propertiesJSONObject)
        }

        if (useFirebaseAnalytic(analytics)) {
            properties.toFirebaseProperties().forEach { prop ->
                val measurement = D6.a_2.a().a
                // Every user property value is sent to Firebase as its string form, so 5 becomes
                // "5".
                measurement.e(e0(measurement, prop.first, prop.second.toString(), 1))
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
        // Keys get the same normalization as Firebase event names, for example "User Age" becomes
        // "user_age".
        return this.map { it.copy(first = it.first.lowercase().replace(" ", "_")) }
    }
}
