package azul.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import azul.checker.SingleEventLiveData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {
    private val loadingFlag: MutableLiveData<Boolean> = MutableLiveData(false)
    val loading: MutableLiveData<Boolean> = loadingFlag

    private val progressFlag: MutableLiveData<Boolean> = MutableLiveData(false)
    val progress: MutableLiveData<Boolean> = progressFlag

    val blockingFlag: MutableLiveData<Boolean> = MutableLiveData(false)

    private val errorEvent: SingleEventLiveData<Throwable> = SingleEventLiveData()
    val error: SingleEventLiveData<Throwable> = errorEvent

    val navigationEvent: MutableLiveData<Any> =
        MutableLiveData()
    val jobs: ArrayList<Job> = arrayListOf()

    fun setLoading(isLoading: Boolean) {
        // Loading changes only when the value differs and neither progress nor blocking is set.
        // MainAzulActivity sets blockingFlag while its integrity request runs.
        if (loadingFlag.value != isLoading && progressFlag.value == false && blockingFlag.value == false) {
            loadingFlag.value = isLoading
        }
    }

    fun setProgress(status: Boolean) {
        progressFlag.value = status
    }

    fun postError(t: Throwable) {
        // postValue may be called from any thread; delivery happens on the main thread, and rapid
        // posts can collapse to the last one.
        errorEvent.postValue(t)
    }

    fun cancelJobs(log: String) {
        // Only jobs added to this list are cancelled; launchSafely does not add its job here.
        jobs.forEach {
            it.cancel()
        }
        jobs.clear()
    }

    /**
     * Runs [block] in the view model scope and hands its result to [onSuccess].
     */
    fun <T> launchSafely(
        block: suspend () -> T,
        onSuccess: suspend (T) -> Unit = {},
    ) {
        viewModelScope.launch {
            // If block throws, onSuccess is skipped and the exception is posted to error.
            try {
                onSuccess(block())
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                postError(e)
            }
        }
    }


}
