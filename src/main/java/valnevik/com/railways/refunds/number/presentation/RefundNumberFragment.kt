/*
 * Screen where the user gives an order number to begin a refund. The is_from_order argument picks
 * one of two modes. In free-entry mode it calls the view model's initRefund with the typed number
 * and then opens RefundAuthFragment. In orders mode it fills in the number, locks the field, and
 * calls authRefund with the order and customer IDs from the arguments before opening
 * RefundConfirmFragment. Both requests report back through LiveData observed here, which drives a
 * progress dialog, error display, analytics events and navigation through the host activity.
 */
package valnevik.com.railways.refunds.number.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import valnevik.com.common.model.RequestStatus
import valnevik.com.common.ui.fragment.BaseFragment
import valnevik.com.databinding.FragmentRefundNumberBinding
import valnevik.com.railways.refunds.RefundsNavigation
import valnevik.com.railways.refunds.auth.presentation.RefundAuthFragment
import valnevik.com.railways.refunds.confirmation.presentation.RefundConfirmFragment
import valnevik.com.util.onTextChanged

import com.valnevik.R

import org.koin.androidx.viewmodel.ext.android.viewModel

class RefundNumberFragment : BaseFragment() {
    private lateinit var binding: FragmentRefundNumberBinding
    val viewModel: RefundNumberViewModel by viewModel()
    /**
     * The host activity is cast on first use, so the fragment must sit in an activity that
     * implements RefundsNavigation, or this throws ClassCastException.
     */
    val navigator by lazy { requireActivity() as RefundsNavigation }
    /**
     * Both factories set arguments, and newInstanceForAuth stores false here, so only newInstance
     * can turn on orders mode.
     */
    val isFromOrders by lazy { arguments!!.getBoolean(KEY_IS_FROM_ORDER, false) }
    val orderId by lazy { arguments!!.getString(KEY_ORDER_ID) }

    companion object {
        private const val KEY_ORDER_ID = "order_id"
        private const val KEY_CUSTOMER_ID = "customer_id"
        private const val KEY_IS_FROM_ORDER = "is_from_order"

        fun newInstance(orderId: String, customerId: String, isFromOrder: Boolean) =
            RefundNumberFragment().apply {
                arguments = bundleOf(KEY_ORDER_ID to orderId, KEY_CUSTOMER_ID to customerId, KEY_IS_FROM_ORDER to isFromOrder)
            }

        /**
         * No order or customer ID is stored, which is fine because orders mode, the only reader of
         * those keys, stays off.
         */
        fun newInstanceForAuth() = RefundNumberFragment().apply {
            arguments = bundleOf(KEY_IS_FROM_ORDER to false)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendEvent("RWNoAuthRefundOrderNumberPage")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_refund_number,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        initObservers()
        if (isFromOrders) {
            binding.numberInput.setText(orderId)
            // Locks the filled-in number so the text later read for navigation still matches the
            // order ID sent with authRefund.
            binding.numberInput.isFocusable = false
        }
    }

    fun initListeners() {
        binding.continueButton.setOnClickListener {
            if (isFromOrders) getRefundableTickets()
            else {
                viewModel.initRefund(binding.numberInput.text.toString())
                sendEvent("RWNoAuthRefundOrderNumberNextButton")
            }
        }
        binding.numberInput.onTextChanged {
            // A blank or whitespace-only entry, such as three spaces, keeps the button disabled.
            binding.continueButton.isEnabled = it.isNotBlank()
        }
        binding.toDoText.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.fragment_refund_number_what_to_do_url))))
            sendEvent("RWNoAuthRefundWhatToDoLink")
        }
    }

    fun getRefundableTickets() {
        // Returns without sending any request if either ID is missing from the arguments.
        val orderId = arguments?.getString(KEY_ORDER_ID) ?: return
        val customerId = arguments?.getString(KEY_CUSTOMER_ID) ?: return
        viewModel.authRefund(orderId, customerId)
    }

    fun initObservers() {
        viewModel.initRefundLD.observe(viewLifecycleOwner, Observer {
            when (it) {
                is RequestStatus.Loading -> showTrainProgressDialog(R.string.loading)
                is RequestStatus.Result -> {
                    hideTrainProgressDialog()
                    // The number is read again from the field instead of being kept from the
                    // request.
                    navigator.navigateTo(RefundAuthFragment.newInstance(binding.numberInput.text.toString()))
                }
                is RequestStatus.Error -> {
                    hideTrainProgressDialog()
                    showError(it.error)
                    // The analytics bundle carries the text from getErrorMessage under the key
                    // Error, alongside the error shown to the user.
                    val bundle = Bundle().apply { putString("Error", getErrorMessage(it.error)) }
                    sendEvent("RWNoAuthRefundOrderNumberError", bundle)
                }
            }
        })
        viewModel.authRefundLD.observe(viewLifecycleOwner, Observer {
            when (it) {
                is RequestStatus.Loading -> showTrainProgressDialog(R.string.loading)
                is RequestStatus.Result -> {
                    hideTrainProgressDialog()
                    // In this path the field holds the locked order ID, so the confirm screen gets
                    // the same number that was used for authRefund.
                    navigator.navigateTo(RefundConfirmFragment.newInstance(binding.numberInput.text.toString(), it.result, true))
                }
                is RequestStatus.Error -> {
                    hideTrainProgressDialog()
                    showError(it.error)
                    val bundle = Bundle().apply { putString("Error", getErrorMessage(it.error)) }
                    sendEvent("RWAuthRefundAuthError", bundle)
                }
            }
        })
    }
}
