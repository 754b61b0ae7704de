package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * A view model's shared state: the error message to show, loading, the connection error, and the
 * retry actions that the connection error's retry runs.
 */
abstract class BaseViewModel : ViewModel() {

    @JvmField
    val errorMessage = MutableLiveData<String?>()

    @JvmField
    val loading = MutableLiveData<Boolean>()

    @JvmField
    val connectionError = MutableLiveData<Boolean>()

    @JvmField
    val pendingCallbacks = ArrayList<() -> Unit>()

    /**
     * Keeps an action for the retry to run, and shows the connection error, whose retry runs it: a failure that
     * leaves a retry is one the screen offers to retry.
     */
    fun setRetryAction(action: () -> Unit) {
        pendingCallbacks += action
        connectionError.value = true
    }

    /** A failure of a live stream: the connection error shows. */
    fun onFlowError() {
        connectionError.value = true
    }
}
