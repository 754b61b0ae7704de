/*
 * Saves an FCM token through the Firebase repository as this use case's remote step, switching to
 * the IO dispatcher first.
 */
package app.domain.remotework

import app.repository.FirebaseSocketRepository
import app.domain.UseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveFcmTokenUseCase(
    private val repository: FirebaseSocketRepository
) : UseCase<SaveFcmTokenUseCase.FcmTokenParams, Unit>() {

    /**
     * Null params throw a NullPointerException inside the IO context, before anything is saved.
     */
    override suspend fun remoteWork(params: FcmTokenParams?) = withContext(Dispatchers.IO) {
        repository.saveFcmToken(params!!.fcmToken)
    }

    class FcmTokenParams(
        val fcmToken: String
    )
}
