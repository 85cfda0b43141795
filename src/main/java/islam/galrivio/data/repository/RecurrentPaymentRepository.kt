/*
 * Reads donation limits and suggested amounts from Firebase Remote Config and fetches the device's
 * saved cards from the acquiring SDK. Non-empty card lists are cached as JSON in DataStore.
 * saveRecurrentPayment ties these steps together: it loads the cards, maps them with the payment
 * details and device id, writes the result to the Realtime Database, and hands enabled payments to
 * RecurrentManager. deviceId is used both as the SDK customer key and as the database node.
 */
package islam.galrivio.data.repository

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.firebase.database.DatabaseReference
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import islam.galrivio.data.models.CardDataModel
import islam.galrivio.data.models.DonateLimitDataModel
import islam.galrivio.domain.RecurrentManager
import islam.galrivio.presentation.App
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.mapper.RecurrentMapper
import app.mapper.RecurrentMapper.toMap
import preferences.AppPreferences
import app.config.RemoteConfigKey

class RecurrentPaymentRepository(
    private val remoteConfig: FirebaseRemoteConfig,
    private val appPreferences: AppPreferences,
    private val databaseReference: DatabaseReference,
    private val deviceId: String,
    private val externalScope: CoroutineScope,
    private val recurrentDomain: RecurrentManager
) {

    companion object {
        /**
         * DataStore entry holding the JSON card list written by loadCards. hasCards checks only
         * whether it exists.
         */
        val TINKOFF_ACQUIRING_CARDS = stringPreferencesKey("tinkoffAcquiringCards")

        private const val PAYMENTS_TABLE = "payments"
    }

    fun getLimits(): DonateLimitDataModel {
        val minimumLimit = remoteConfig
            .getString(RemoteConfigKey.DONATE_MINIMUM_LIMIT.value).toDouble()
        val maximumLimit = remoteConfig
            .getString(RemoteConfigKey.DONATE_MAXIMUM_LIMIT.value).toDouble()
        return DonateLimitDataModel(minimumLimit, maximumLimit)
    }

    fun getSuggestions(): List<Double>? {
        var suggestions = remoteConfig.getString(RemoteConfigKey.DONATE_SUGGESTIONS.value)
        if (suggestions.isEmpty() || suggestions == "[]") {
            return null
        }
        if (suggestions.length >= 2 && suggestions.startsWith("[") && suggestions.endsWith("]")) {
            suggestions = suggestions.substring(1, suggestions.length - 1)
        }
        return suggestions.split(",").map { it.toDouble() }
    }

    /**
     * Blocks the calling thread until DataStore emits its first snapshot.
     */
    fun hasCards(): Boolean = runBlocking {
        appPreferences.dataStore.data
            .map { it.contains(TINKOFF_ACQUIRING_CARDS) }
            .first()
    }

    /**
     * Turns the SDK's callbacks into a suspension. On success it resumes with the mapped cards.
     * The cache write is launched in GlobalScope and is not awaited, so it can finish after this
     * returns. An empty result leaves any earlier cache untouched.
     */
    suspend fun loadCards(): List<CardDataModel> = suspendCoroutine { continuation ->
        App.acquiringSdk.getCardList {
            customerKey = deviceId
        }.execute(
            onSuccess = { body ->
                // mapping data to datamodel
                val cards = body.cards.map(RecurrentMapper::mapCard)
                if (cards.isNotEmpty()) {
                    // save data to DataStore
                    val json = Json { ignoreUnknownKeys = true }.encodeToString(cards)
                    GlobalScope.launch {
                        appPreferences.dataStore.edit { it[TINKOFF_ACQUIRING_CARDS] = json }
                    }
                }
                continuation.resume(cards)
            },
            onFailure = { e ->
                continuation.resumeWithException(e)
            },
        )
    }

    suspend fun saveRecurrentPayment(
        enabled: Boolean,
        amount: Double,
        paymentId: String,
        terminalKey: String,
        method: String,
        orderId: String
    ) {
        // Load cards
        val cards = runCatching {
            loadCards()
        }.getOrElse {
            emptyList()
        }

        val paymentData = RecurrentMapper.mapPaymentTransactionDataModel(
            enabled,
            amount,
            paymentId,
            terminalKey,
            method,
            cards,
            deviceId,
            orderId
        )

        // setValue replaces the node, so each device keeps one record per payment id. The write
        // is not awaited.
        databaseReference
            .child(PAYMENTS_TABLE)
            .child(deviceId)
            .child(paymentId)
            .setValue(paymentData.toMap())

        // Disabled payments are still written to the database, but only enabled ones reach
        // RecurrentManager.
        if (enabled) {
            recurrentDomain.saveRecurrent(paymentData)
        }
    }
}
