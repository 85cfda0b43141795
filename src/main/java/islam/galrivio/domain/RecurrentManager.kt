/*
 * Coordinates a recurrent record across several stores: reads come from one repository's flow, the
 * presence check from local storage, saves go to local storage and a Firebase Realtime Database
 * node, and deletion goes through another repository.
 */
package islam.galrivio.domain

import com.google.firebase.database.DatabaseReference
import kotlinx.coroutines.flow.Flow
import islam.galrivio.data.models.RecurrentDataModel
import islam.galrivio.data.models.RecurrentStorage
import islam.galrivio.data.repository.RecurrentRepository
import islam.galrivio.data.repository.RecurrentRepository2
import app.mapper.RecurrentMapper.toMap

class RecurrentManager(
    private val getRecurrentUsecase: RecurrentRepository2,
    private val deleteRecurrentUsecase: RecurrentRepository,
    private val localRecurrentStorage: RecurrentStorage,
    private val databaseReference: DatabaseReference,
    private val deviceId: String
) {

    val recurrentModel: Flow<RecurrentDataModel?> = getRecurrentUsecase.recurrentModel

    /**
     * Answers from local storage alone, so a saveRecurrent call is reflected here immediately.
     */
    fun hasRecurrent(): Boolean {
        return localRecurrentStorage.hasRecurrent()
    }

    /**
     * Writes locally first, then under recurrents/<deviceId>; setValue replaces whatever that
     * device's node held, and its returned task is not awaited, so this returns before the remote
     * write completes.
     */
    suspend fun saveRecurrent(model: RecurrentDataModel) {
        localRecurrentStorage.set(model)
        databaseReference
            .child(RECURRENT_TABLE)      // таблица (коллекция)
            .child(deviceId)             // ключ — device_id
            .setValue(model.toMap())
    }

    /**
     * This method itself touches neither localRecurrentStorage nor the database node.
     */
    suspend fun deleteRecurrent() {
        deleteRecurrentUsecase.deleteRecurrent()
    }

    companion object {
        const val RECURRENT_TABLE = "recurrents"
    }

}
