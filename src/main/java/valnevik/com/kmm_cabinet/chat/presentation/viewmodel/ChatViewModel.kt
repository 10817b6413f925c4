/*
 * Drives the chat screen for one order and exposes its state to the UI as LiveData of ChatState.
 * The screen calls dispatch with a ChatAction, which routes to sending, loading or a polling loop.
 * Each successful load replaces the shared chatMessages list and rebuilds the adapter items from
 * it. Messages are tagged as sent or received by comparing usernames with the phone number read
 * from the token. Sending and loading wrap their work in loading-state emissions, and failures
 * appear as the matching error state.
 */
package valnevik.com.kmm_cabinet.chat.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import chat.domain.model.ChatMessage
import chat.domain.params.ChatMessageParams
import chat.domain.usecase.LoadChatMessageUseCase
import chat.domain.usecase.SendChatMessageUseCase
import chat.domain.usecase.StatusCheckMessageUseCase
import valnevik.com.airflow.extensions.toDate
import valnevik.com.auth.domain.usecase.GetToken
import valnevik.com.auth.utils.JWTExtensions
import valnevik.com.kmm_cabinet.chat.presentation.adaptermodel.AviaChatDateDividerAdapterModel
import valnevik.com.kmm_cabinet.chat.presentation.adaptermodel.AviaChatReceiverAdapterModel
import valnevik.com.kmm_cabinet.chat.presentation.adaptermodel.AviaChatSenderAdapterModel
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.galnemex.extensionkit.equalDDMMYYYY
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Date

class ChatViewModel(
    private val orderId: String,
    private val loadChatMessages: LoadChatMessageUseCase,
    private val sendChatMessage: SendChatMessageUseCase,
    private val checkMessages: StatusCheckMessageUseCase,
    getToken: GetToken) : ViewModel() {

    private val _chatState: MutableLiveData<ChatState> = MutableLiveData()
    val chatState: LiveData<ChatState> get() = _chatState

    /**
     * Holds the polling coroutine so CancelTimer can stop it; it is null until CheckMessages has
     * run.
     */
    private var timerJob: Job? = null
    private val chatMessages = mutableListOf<ChatMessage>()
    /**
     * Read once at construction; it is null when getToken returns null, and messages are then
     * compared against null.
     */
    private var phoneNumber = getToken.invoke()?.let { with(JWTExtensions) { it.getUserPhone() } }

    /**
     * Walks chatMessages in list order and compares each message's date with the one before it, so
     * the divider lands where the messages switch to today. Example: dates yesterday, yesterday,
     * today, today give item, item, divider, item, item. The first message has no predecessor, so
     * a list where every message is from today starts with the divider.
     */
    private fun generateAdapterItems(): MutableList<DelegateAdapterItem> {
        val adapterItems = mutableListOf<DelegateAdapterItem>()
        chatMessages.forEachIndexed { index, message ->
            val previousMessage = chatMessages.getOrNull(index - 1)

            val isCurrentDate = message.date.toDate("yyyy-MM-dd'T'HH:mm:ssZ").equalDDMMYYYY(Date())
            val isPreviousDate = previousMessage?.date?.toDate("yyyy-MM-dd'T'HH:mm:ssZ")?.equalDDMMYYYY(Date()) ?: false

            // Divider before the first message sent today
            if (isCurrentDate && !isPreviousDate) {
                adapterItems.add(AviaChatDateDividerAdapterModel())
            }

            // Messages whose username equals the user's phone number become sender items; all
            // others become receiver items.
            if (message.username == phoneNumber) {
                adapterItems.add(
                    AviaChatSenderAdapterModel(
                        message = message
                    )
                )
            } else {
                adapterItems.add(
                    AviaChatReceiverAdapterModel(
                        message = message
                    )
                )
            }
        }
        return adapterItems
    }

    private fun configureLoadingState(isLoading: Boolean) {
        _chatState.value = ChatState.LoadingState(isLoading)
    }

    private fun constructUI() {
        _chatState.value = ChatState.SubmitList(generateAdapterItems())
    }

    private fun hasMessages() {
        // Polls the server for new messages every 5 seconds
        timerJob = viewModelScope.launch(Dispatchers.IO) {
            while (true) {
                // A true result means new messages exist and triggers a full reload; false does
                // nothing until the next pass.
                checkMessages.invoke(orderId) { either ->
                    either.fold(
                        onLeft = { failure ->
                            _chatState.value = ChatState.MessageCheckingError(failure.exception.message)
                        },
                        onRight = { if (it) loadMessages() }
                    )
                }
                // The delay is 5 * 1000 ms, so each check starts about five seconds after the
                // previous one finishes.
                delay(5 * 1000)
            }
        }
    }

    private fun loadMessages() {
        configureLoadingState(true)
        loadChatMessages.invoke(orderId) { either ->
            either.fold(
                onLeft = { failure ->
                    _chatState.value = ChatState.MessageLoadingError(failure.exception.message)
                },
                onRight = { messages ->
                    chatMessages.clear()
                    chatMessages.addAll(messages)
                    constructUI()
                }
            )
            // Runs after either branch, so the loading indicator is turned off on success and on
            // failure alike.
            configureLoadingState(false)
        }
    }

    private fun sendMessage(message: String) {
        // Blank or whitespace-only input returns without emitting any state or calling the server.
        if (message.isBlank()) return
        configureLoadingState(true)
        // The text is sent as a map under the key text, together with the order id.
        sendChatMessage.invoke(ChatMessageParams(orderId, hashMapOf("text" to message))) { either ->
            either.fold(
                onLeft = { failure ->
                    _chatState.value = ChatState.MessageSendingError(failure.exception.message)
                },
                onRight = {
                    _chatState.value = ChatState.SuccessSendMessage
                    loadMessages()
                }
            )
            configureLoadingState(false)
        }
    }

    fun dispatch(action: ChatAction) {
        when (action) {
            is ChatAction.SendMessage -> {
                sendMessage(action.message)
            }
            is ChatAction.CheckMessages -> hasMessages()
            is ChatAction.LoadMessages -> loadMessages()
            is ChatAction.CancelTimer -> timerJob?.cancel()
        }
    }
}
