/*
 * Shows the support chat for one order: the order id from the navigation arguments is passed to
 * the view model, messages are drawn as sender, receiver and date-divider rows, and tapping send
 * dispatches the typed text. Lifecycle callbacks drive the view model through actions:
 * LoadMessages once the view exists, CheckMessages on every resume and CancelTimer on every pause.
 * Results come back through one chatState observer that submits rows, clears the input, toggles a
 * blocking loading dialog or shows an alert.
 */
package valnevik.com.kmm_cabinet.chat.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.fragment.app.Fragment
import valnevik.com.airflow.utils.AlertManager
import valnevik.com.common.ui.fragment.LoadingDialogFragment
import valnevik.com.databinding.FragmentCabinetChatBinding
import valnevik.com.databinding.LayoutPlatformOrdersToolbarBinding
import valnevik.com.kmm_cabinet.chat.presentation.adapter.AviaChatDateDividerDelegateAdapter
import valnevik.com.kmm_cabinet.chat.presentation.adapter.AviaChatReceiverDelegateAdapter
import valnevik.com.kmm_cabinet.chat.presentation.adapter.AviaChatSenderDelegateAdapter
import valnevik.com.kmm_cabinet.chat.presentation.viewmodel.ChatAction
import valnevik.com.kmm_cabinet.chat.presentation.viewmodel.ChatState
import valnevik.com.kmm_cabinet.chat.presentation.viewmodel.ChatViewModel
import valnevik.com.kmm_payment.extensions.findNavControllerExt
import valnevik.com.widgets.delegateadapter2.CompositeAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.valnevik.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ChatFragment : Fragment() {
    private val safeArgs by navArgs<ChatFragmentArgs>()

    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment holds no destroyed
     * view.
     */
    private var _binding: FragmentCabinetChatBinding? = null

    /**
     * Throws if read outside that window; the scroll callback in submitList reads _binding
     * instead, because it can run after the view is gone.
     */
    private val binding: FragmentCabinetChatBinding
        get() = _binding!!

    /**
     * The order id is handed to Koin as a parameter when the view model is first created.
     */
    private val viewModel by viewModel<ChatViewModel> {
        parametersOf(safeArgs.orderId)
    }

    /**
     * Created on the first loading state and reused; cleared with the view so the next view gets a
     * new dialog.
     */
    private var loadingFragment: LoadingDialogFragment? = null

    private val aviaChatSenderDelegateAdapter by lazy { AviaChatSenderDelegateAdapter() }
    private val aviaChatReceiverDelegateAdapter by lazy { AviaChatReceiverDelegateAdapter() }
    private val aviaChatDateDividerDelegateAdapter by lazy { AviaChatDateDividerDelegateAdapter() }

    /**
     * Lazy, so one adapter lives for the whole fragment and is reattached to each new RecyclerView
     * in setupViews.
     */
    private val compositeAdapter by lazy {
        CompositeAdapter.Builder()
            .add(aviaChatSenderDelegateAdapter)
            .add(aviaChatReceiverDelegateAdapter)
            .add(aviaChatDateDividerDelegateAdapter)
            .build()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCabinetChatBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        loadingFragment = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Paired with CheckMessages in onResume, so each pause and resume sends one cancel and
        // then one check.
        viewModel.dispatch(ChatAction.CancelTimer)
    }

    override fun onResume() {
        super.onResume()
        viewModel.dispatch(ChatAction.CheckMessages)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        configureObservers()
        // On first display this runs before onResume, so the view model gets LoadMessages and then
        // CheckMessages.
        viewModel.dispatch(ChatAction.LoadMessages)
    }

    private fun setupViews() {
        binding.apply {
            chatRecyclerView.adapter = compositeAdapter

            // Inflated against the toolbar for its layout params but not attached, so it is added
            // by hand below.
            LayoutPlatformOrdersToolbarBinding.inflate(
                layoutInflater,
                toolbar,
                false
            ).apply {
                header.text = getString(R.string.support_title)

                backImage.setOnClickListener {
                    // If findNavControllerExt returns null, the tap does nothing.
                    findNavControllerExt()?.navigateUp()
                }
                toolbar.addView(root)
            }

            sendLayout.setOnClickListener {
                // Dispatched as typed; the field is cleared only on SuccessSendMessage, so a
                // failed send keeps the text.
                val message = chatInputField.text.toString()

                viewModel.dispatch(ChatAction.SendMessage(message))
            }
        }
    }

    private fun configureObservers() {
        // Tied to the view lifecycle, so updates stop at onDestroyView along with the binding.
        viewModel.chatState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ChatState.SubmitList -> {
                    submitList(state.items)
                }

                is ChatState.SuccessSendMessage -> {
                    binding.chatInputField.text?.clear()
                }

                is ChatState.LoadingState -> configureLoadingState(state.isLoading)

                is ChatState.MessageLoadingError -> {
                    showError(state.message)
                }

                is ChatState.MessageSendingError -> {
                    // The empty lambda counts as a retry action, so closing a send error keeps the
                    // chat open, while a load error has none and navigates up.
                    showError(state.message) {}
                }
                else -> Unit
            }
        }
    }

    private fun configureLoadingState(isLoading: Boolean) {
        if (loadingFragment == null) {
            loadingFragment = LoadingDialogFragment.getInstance(R.string.wait)
        }

        loadingFragment?.apply {
            if (isLoading) {
                // Showing a dialog that is already added would throw, so it is shown once per
                // loading period; shown at once, so a second loading state before the next frame
                // (the poll's reload beside a send's) sees it added.
                if (!isAdded) {
                    showNow(this@ChatFragment.childFragmentManager, this::class.java.simpleName)
                }

                // Set whenever loading starts, so back presses and outside taps cannot close the
                // dialog.
                isCancelable = false
            } else {
                // A false loading state that comes before any true one finds the dialog not added
                // and does nothing.
                if (isAdded) {
                    dismiss()
                }
            }
        }
    }

    private fun submitList(list: List<DelegateAdapterItem>) {
        compositeAdapter.submitList(list) {
            // Runs after the new list is applied; with 5 rows it scrolls to position 4, the newest
            // message.
            _binding?.chatRecyclerView?.scrollToPosition(compositeAdapter.itemCount - 1)
        }
    }

    /**
     * A null or empty message, such as "", falls back to the error_general string.
     */
    private fun showError(message: String?, retryAction: (() -> Unit)? = null) {
        AlertManager.showOKAlert(
            requireContext(),
            if (message.isNullOrEmpty()) getString(R.string.error_general) else message,
            false,
        ) {
            // Without an action, closing the alert leaves the chat screen
            retryAction?.invoke() ?: findNavControllerExt()?.navigateUp()
        }
    }
}
