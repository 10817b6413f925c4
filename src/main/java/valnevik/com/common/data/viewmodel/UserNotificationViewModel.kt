package valnevik.com.common.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import valnevik.com.common.data.repository.IUserNotificationRespository
import valnevik.com.util.TimerManager

import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.lifecycle.SuspendableViewModel

import kotlinx.coroutines.launch

class UserNotificationViewModel(
    private val repository: IUserNotificationRespository
): SuspendableViewModel() {
    private val notificationStateMutable = MutableLiveData<UserNotificationState>()

    private var loadPending = false

    val notificationState: LiveData<UserNotificationState> get() = notificationStateMutable

    fun loadUserNotification() {
        // The timer starts on every load; when its ticking ends with the load still pending, finish cancels job.
        loadPending = true
        timerManager.startTimer()
        launch {
            notificationStateMutable.value = when (val result = repository.getUserNotification()) {
                is Result.Success ->
                    UserNotificationState.Success(result.data)
                is Result.Error ->
                    UserNotificationState.Error
            }
            loadPending = false
        }
    }

    //----- Получить список сообщений таймер

    /**
     * Таймер с указанным интервалом.
     */
    val timerManager: TimerManager
            by lazy {
                // Ending the timer cancels job, so a load still pending on it stops; the Error state
                // it posts lets the splash move on.
                TimerManager(
                        duration = 3, interval = 1000,
                        finish = {
                            if (loadPending) {
                                job.cancel()
                                notificationStateMutable.value = UserNotificationState.Error
                            }
                        })
            }

    /**
     * Starts loading on creation. This block must stay below notificationStateMutable and
     * timerManager, because initializers run in declaration order.
     */
    init {
        loadUserNotification()
    }

    class Factory(private val respository: IUserNotificationRespository) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts a request for a supertype of this view model. Any
            // other class throws.
            if (modelClass.isAssignableFrom(UserNotificationViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return UserNotificationViewModel(respository) as T
            }
            throw IllegalAccessException("Cannot instantiate viewmodel ${modelClass.simpleName}")
        }
    }
}
